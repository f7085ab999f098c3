/*
 * Builds TestConditionsViewModel objects from four providers: a TestConditionsDelegator, a
 * SchedulersProvider, and the get and set test-condition use cases. The constructor and create()
 * only store the providers; get() resolves all four when called and passes them to newInstance in
 * the order the view model constructor expects. Changing a view model constructor parameter
 * therefore means updating the fields, both ways of building this factory, get() and newInstance
 * together.
 */
package com.calvevik.one.speed_test.ui.testCondtions;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.speed_test.ui.testCondtions.domain.GetTestConditionsUseCase;
import com.calvevik.one.speed_test.ui.testCondtions.domain.SetTestConditionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestConditionsViewModel_Factory implements Factory<TestConditionsViewModel> {
  private final Provider<TestConditionsDelegator> delegatorProvider;

  /**
   * Named schedulersProvider although it holds a Provider of SchedulersProvider; get() calls its
   * get() to obtain the SchedulersProvider itself, which is what the view model receives.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetTestConditionsUseCase> getTestConditionsProvider;

  private final Provider<SetTestConditionsUseCase> setTestConditionsProvider;

  public TestConditionsViewModel_Factory(Provider<TestConditionsDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetTestConditionsUseCase> getTestConditionsProvider,
      Provider<SetTestConditionsUseCase> setTestConditionsProvider) {
    this.delegatorProvider = delegatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.getTestConditionsProvider = getTestConditionsProvider;
    this.setTestConditionsProvider = setTestConditionsProvider;
  }

  @Override
  public TestConditionsViewModel get() {
    return newInstance(delegatorProvider.get(), schedulersProvider.get(), getTestConditionsProvider.get(), setTestConditionsProvider.get());
  }

  public static TestConditionsViewModel_Factory create(
      Provider<TestConditionsDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetTestConditionsUseCase> getTestConditionsProvider,
      Provider<SetTestConditionsUseCase> setTestConditionsProvider) {
    return new TestConditionsViewModel_Factory(delegatorProvider, schedulersProvider, getTestConditionsProvider, setTestConditionsProvider);
  }

  public static TestConditionsViewModel newInstance(TestConditionsDelegator delegator,
      SchedulersProvider schedulersProvider, GetTestConditionsUseCase getTestConditionsUseCase,
      SetTestConditionsUseCase setTestConditionsUseCase) {
    return new TestConditionsViewModel(delegator, schedulersProvider, getTestConditionsUseCase, setTestConditionsUseCase);
  }
}
