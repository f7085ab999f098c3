/*
 * Fills the injected fields of a TestConditionsFragment from two providers held since
 * construction. injectMembers first hands the analytics helper to the base fragment's injector,
 * then sets the screen navigator through the static injectScreenNavigator. Other callers can use
 * that static method to set the one field directly. Each provider's get() is called once per
 * injectMembers call.
 */
package com.calvevik.one.speed_test.ui.testCondtions;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class TestConditionsFragment_MembersInjector implements MembersInjector<TestConditionsFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  public TestConditionsFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<TestConditionsFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    return new TestConditionsFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(TestConditionsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.speed_test.ui.testCondtions.TestConditionsFragment.screenNavigator")
  public static void injectScreenNavigator(TestConditionsFragment instance, ScreenNavigator screenNavigator) {
    // This writes the field directly, so the field must not be private in TestConditionsFragment.
    // The annotation above records which field it is.
    instance.screenNavigator = screenNavigator;
  }
}
