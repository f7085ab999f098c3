/*
 * Fills a SettingsFragment's injected fields from two providers. injectMembers asks each provider
 * for a value on every call. It hands the analytics helper to the base fragment's injector and
 * stores the screen navigator through injectScreenNavigator, which writes the field directly.
 */
package com.calvevik.one.settings.ui.settings;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  public SettingsFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    return new SettingsFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The base-class field is filled first, then the fragment's own. Whether repeated calls share
    // a value depends on each provider's scope.
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.settings.ui.settings.SettingsFragment.screenNavigator")
  public static void injectScreenNavigator(SettingsFragment instance, ScreenNavigator screenNavigator) {
    // This is a direct assignment, so the field cannot be private to SettingsFragment.
    instance.screenNavigator = screenNavigator;
  }
}
