/*
 * Builds SetTestConditionsUseCase objects around a TestConditionRepository. The repository
 * provider is stored by the constructor or create() and queried each time get() runs. The result
 * goes through newInstance, so the use case never sees the Provider itself.
 */
package com.calvevik.one.speed_test.ui.testCondtions.domain;

import com.calvevik.one.core.data.testCondition.TestConditionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTestConditionsUseCase_Factory implements Factory<SetTestConditionsUseCase> {
  private final Provider<TestConditionRepository> testConditionsRepositoryProvider;

  public SetTestConditionsUseCase_Factory(
      Provider<TestConditionRepository> testConditionsRepositoryProvider) {
    this.testConditionsRepositoryProvider = testConditionsRepositoryProvider;
  }

  @Override
  public SetTestConditionsUseCase get() {
    return newInstance(testConditionsRepositoryProvider.get());
  }

  public static SetTestConditionsUseCase_Factory create(
      Provider<TestConditionRepository> testConditionsRepositoryProvider) {
    return new SetTestConditionsUseCase_Factory(testConditionsRepositoryProvider);
  }

  /**
   * The parameter is a plain repository, so other code can build the use case directly without a
   * Provider.
   */
  public static SetTestConditionsUseCase newInstance(
      TestConditionRepository testConditionsRepository) {
    return new SetTestConditionsUseCase(testConditionsRepository);
  }
}
