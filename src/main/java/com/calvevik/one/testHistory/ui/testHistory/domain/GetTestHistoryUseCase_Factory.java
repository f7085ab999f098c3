/*
 * Creates GetTestHistoryUseCase from an Android Context, a TestResultRepository and a
 * DateTimeHelper. Their providers are stored at construction and only queried in get(). get()
 * passes one value from each to newInstance() and so on to the use case constructor.
 */
package com.calvevik.one.testHistory.ui.testHistory.domain;

import android.content.Context;

import com.calvevik.one.core.data.result.TestResultRepository;
import com.calvevik.one.core.util.dateTime.DateTimeHelper;

import dagger.internal.Factory;

public final class GetTestHistoryUseCase_Factory implements Factory<GetTestHistoryUseCase> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<TestResultRepository> resultRepositoryProvider;

  private final javax.inject.Provider<DateTimeHelper> dateTimeHelperProvider;

  public GetTestHistoryUseCase_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TestResultRepository> resultRepositoryProvider,
      javax.inject.Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.contextProvider = contextProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public GetTestHistoryUseCase get() {
    // Arguments are evaluated left to right, so the context provider is queried first, then the
    // repository, then the date-time helper, and a fresh use case is made on each call.
    return newInstance(contextProvider.get(), resultRepositoryProvider.get(), dateTimeHelperProvider.get());
  }

  public static GetTestHistoryUseCase_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TestResultRepository> resultRepositoryProvider,
      javax.inject.Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new GetTestHistoryUseCase_Factory(contextProvider, resultRepositoryProvider, dateTimeHelperProvider);
  }

  /**
   * Parameter order follows the use case constructor: context, then repository, then date-time
   * helper.
   */
  public static GetTestHistoryUseCase newInstance(Context context,
      TestResultRepository resultRepository, DateTimeHelper dateTimeHelper) {
    return new GetTestHistoryUseCase(context, resultRepository, dateTimeHelper);
  }
}
