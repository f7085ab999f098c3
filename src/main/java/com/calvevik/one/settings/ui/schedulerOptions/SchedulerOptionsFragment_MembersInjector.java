/*
 * Injects the scheduler options fragment's two fields from providers. injectMembers gets one value
 * from each provider per call, sets the analytics helper via the base fragment's injector, and
 * sets the screen navigator via this class's static method, which other injection code can call on
 * its own.
 */
package com.calvevik.one.settings.ui.schedulerOptions;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SchedulerOptionsFragment_MembersInjector implements MembersInjector<SchedulerOptionsFragment> {
  /**
   * Providers are stored, not their values, so each injectMembers call may receive a different
   * instance depending on scope.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  public SchedulerOptionsFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<SchedulerOptionsFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    // The static factory only wraps the providers and calls neither of them.
    return new SchedulerOptionsFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(SchedulerOptionsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // The base-class field is written before the fragment's own field, and both are set before
    // injectMembers returns.
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsFragment.screenNavigator")
  public static void injectScreenNavigator(SchedulerOptionsFragment instance, ScreenNavigator screenNavigator) {
    // Direct field assignment, which requires screenNavigator to be non-private.
    instance.screenNavigator = screenNavigator;
  }
}
