/*
 * Builds SettingsViewModel objects for Dagger from three providers: a settings delegator, a
 * schedulers provider and a settings use case. get resolves them in that order and passes them
 * positionally to newInstance, which calls the view model constructor. Each call produces a new
 * view model.
 */
package com.calvevik.one.settings.ui.settings;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.settings.ui.settings.domain.GetSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * The delegator comes from this provider. It may be wired to the module-based factory or to the
   * constructor-based one, and the choice decides whether module logic runs.
   */
  private final Provider<SettingsDelegator> delegatorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetSettingsUseCase> getSettingsProvider;

  public SettingsViewModel_Factory(Provider<SettingsDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetSettingsUseCase> getSettingsProvider) {
    this.delegatorProvider = delegatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.getSettingsProvider = getSettingsProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are resolved left to right, so a provider with side effects runs before the ones
    // after it.
    return newInstance(delegatorProvider.get(), schedulersProvider.get(), getSettingsProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SettingsDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetSettingsUseCase> getSettingsProvider) {
    return new SettingsViewModel_Factory(delegatorProvider, schedulersProvider, getSettingsProvider);
  }

  /**
   * Argument order must match the constructor. All three types differ, so a swap would not
   * compile.
   */
  public static SettingsViewModel newInstance(SettingsDelegator delegator,
      SchedulersProvider schedulersProvider, GetSettingsUseCase getSettingsUseCase) {
    return new SettingsViewModel(delegator, schedulersProvider, getSettingsUseCase);
  }
}
