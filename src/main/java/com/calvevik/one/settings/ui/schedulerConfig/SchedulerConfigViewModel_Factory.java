/*
 * Builds SchedulerConfigViewModel objects for Dagger from seven providers: a delegator, get and
 * set config use cases, a schedulers provider, frequency and switch controllers, and a work
 * request builder. The factory stores the providers unchanged. get resolves all seven in a fixed
 * order and passes them positionally to newInstance, which calls the view model constructor. Every
 * get call yields a new view model along with whatever new or shared dependencies each provider
 * returns.
 */
package com.calvevik.one.settings.ui.schedulerConfig;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.scheduler.requestBuilder.ScheduledTestWorkRequestBuilder;
import com.calvevik.one.settings.ui.schedulerConfig.domain.GetSchedulerConfigUseCase;
import com.calvevik.one.settings.ui.schedulerConfig.domain.SetSchedulerConfigUseCase;
import com.calvevik.one.settings.ui.schedulerConfig.domain.controller.FrequencyController;
import com.calvevik.one.settings.ui.schedulerConfig.domain.controller.SwitchController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulerConfigViewModel_Factory implements Factory<SchedulerConfigViewModel> {
  /**
   * Each provider is resolved only inside get, so constructing the factory creates none of the
   * view model's dependencies.
   */
  private final Provider<SchedulerConfigDelegator> delegatorProvider;

  private final Provider<GetSchedulerConfigUseCase> getConfigProvider;

  /**
   * The get and set use cases come from separate providers. Whether they share one configuration
   * store is decided by how those providers are wired.
   */
  private final Provider<SetSchedulerConfigUseCase> setConfigProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FrequencyController> frequencyControllerProvider;

  private final Provider<SwitchController> switchControllerProvider;

  private final Provider<ScheduledTestWorkRequestBuilder> scheduledTestWorkRequestBuilderProvider;

  public SchedulerConfigViewModel_Factory(
      Provider<SchedulerConfigDelegator> delegatorProvider,
      Provider<GetSchedulerConfigUseCase> getConfigProvider,
      Provider<SetSchedulerConfigUseCase> setConfigProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FrequencyController> frequencyControllerProvider,
      Provider<SwitchController> switchControllerProvider,
      Provider<ScheduledTestWorkRequestBuilder> scheduledTestWorkRequestBuilderProvider) {
    this.delegatorProvider = delegatorProvider;
    this.getConfigProvider = getConfigProvider;
    this.setConfigProvider = setConfigProvider;
    this.schedulersProvider = schedulersProvider;
    this.frequencyControllerProvider = frequencyControllerProvider;
    this.switchControllerProvider = switchControllerProvider;
    this.scheduledTestWorkRequestBuilderProvider = scheduledTestWorkRequestBuilderProvider;
  }

  @Override
  public SchedulerConfigViewModel get() {
    // The seven dependencies are resolved left to right in argument order, which matters if any
    // provider has side effects. For example, two get calls make fourteen provider calls and
    // return two distinct view models.
    return newInstance(
      delegatorProvider.get(), 
      getConfigProvider.get(), 
      setConfigProvider.get(), 
      schedulersProvider.get(), 
      frequencyControllerProvider.get(), 
      switchControllerProvider.get(), 
      scheduledTestWorkRequestBuilderProvider.get());
  }

  public static SchedulerConfigViewModel_Factory create(
      Provider<SchedulerConfigDelegator> delegatorProvider,
      Provider<GetSchedulerConfigUseCase> getConfigProvider,
      Provider<SetSchedulerConfigUseCase> setConfigProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FrequencyController> frequencyControllerProvider,
      Provider<SwitchController> switchControllerProvider,
      Provider<ScheduledTestWorkRequestBuilder> scheduledTestWorkRequestBuilderProvider) {
    return new SchedulerConfigViewModel_Factory(
        delegatorProvider, 
        getConfigProvider, 
        setConfigProvider, 
        schedulersProvider, 
        frequencyControllerProvider, 
        switchControllerProvider, 
        scheduledTestWorkRequestBuilderProvider);
  }

  /**
   * Arguments must stay in the constructor's parameter order. Because all seven parameter types
   * differ, a mismatched order fails to compile rather than mixing up dependencies.
   */
  public static SchedulerConfigViewModel newInstance(
      SchedulerConfigDelegator delegator, GetSchedulerConfigUseCase getConfigUseCase,
      SetSchedulerConfigUseCase setConfigUseCase, SchedulersProvider schedulersProvider,
      FrequencyController frequencyController, SwitchController switchController,
      ScheduledTestWorkRequestBuilder scheduledTestWorkRequestBuilder) {
    return new SchedulerConfigViewModel(
        delegator, 
        getConfigUseCase, 
        setConfigUseCase, 
        schedulersProvider, 
        frequencyController, 
        switchController, 
        scheduledTestWorkRequestBuilder);
  }
}
