/*
 * Creates GetTestHistoryExistsUseCase from a TestResultRepository. The factory stores a repository
 * provider, and each get() pulls a repository from it and hands it to newInstance(), which calls
 * the use case constructor.
 */
package com.calvevik.one.testHistory.ui.testHistory.domain;

import com.calvevik.one.core.data.result.TestResultRepository;

import dagger.internal.Factory;

public final class GetTestHistoryExistsUseCase_Factory implements Factory<GetTestHistoryExistsUseCase> {
  private final javax.inject.Provider<TestResultRepository> resultRepositoryProvider;

  public GetTestHistoryExistsUseCase_Factory(
      javax.inject.Provider<TestResultRepository> resultRepositoryProvider) {
    this.resultRepositoryProvider = resultRepositoryProvider;
  }

  @Override
  public GetTestHistoryExistsUseCase get() {
    // A new use case is built on every call, and only the repository may be shared, depending on
    // how its provider is bound.
    return newInstance(resultRepositoryProvider.get());
  }

  public static GetTestHistoryExistsUseCase_Factory create(
      javax.inject.Provider<TestResultRepository> resultRepositoryProvider) {
    return new GetTestHistoryExistsUseCase_Factory(resultRepositoryProvider);
  }

  public static GetTestHistoryExistsUseCase newInstance(TestResultRepository resultRepository) {
    return new GetTestHistoryExistsUseCase(resultRepository);
  }
}
