/*
 * Injects a RunTestFragment from two providers. The base class's analytics helper is set first,
 * then screenNavigator. The constructor and create only store the providers, and each provider is
 * read once per injectMembers call.
 */
package com.calvevik.one.speed_test.ui.runTest;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class RunTestFragment_MembersInjector implements MembersInjector<RunTestFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  public RunTestFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<RunTestFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    return new RunTestFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(RunTestFragment instance) {
    // Base-class field first, then the subclass's own field.
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.speed_test.ui.runTest.RunTestFragment.screenNavigator")
  public static void injectScreenNavigator(RunTestFragment instance, ScreenNavigator screenNavigator) {
    // Writes the field directly, so screenNavigator must be accessible from this package.
    instance.screenNavigator = screenNavigator;
  }
}
