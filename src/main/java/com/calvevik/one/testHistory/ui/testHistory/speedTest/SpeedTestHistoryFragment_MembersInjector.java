/*
 * Injects SpeedTestHistoryFragment's fields. The analytics helper goes into the BaseFragment
 * field, and the screen navigator goes into the fragment's own field.
 */
package com.calvevik.one.testHistory.ui.testHistory.speedTest;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SpeedTestHistoryFragment_MembersInjector implements MembersInjector<SpeedTestHistoryFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  /**
   * Providers are stored unresolved, so each injectMembers call asks them for values again.
   */
  public SpeedTestHistoryFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<SpeedTestHistoryFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    return new SpeedTestHistoryFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(SpeedTestHistoryFragment instance) {
    // The base-class field is filled first, through BaseFragment's own injector.
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryFragment.screenNavigator")
  public static void injectScreenNavigator(SpeedTestHistoryFragment instance, ScreenNavigator screenNavigator) {
    // Plain field assignment, so screenNavigator must not be private.
    instance.screenNavigator = screenNavigator;
  }
}
