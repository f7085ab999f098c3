/*
 * Injects a TestConditionsCertificationFragment from two providers. injectMembers first sets the
 * analytics helper through the base class's injector, then sets this class's screenNavigator
 * field. Each provider is asked once per injectMembers call. create and the constructor only store
 * the providers, so nothing is fetched until injection.
 */
package com.calvevik.one.speed_test.ui.conditionsCertification;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class TestConditionsCertificationFragment_MembersInjector implements MembersInjector<TestConditionsCertificationFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  public TestConditionsCertificationFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<TestConditionsCertificationFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    return new TestConditionsCertificationFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(TestConditionsCertificationFragment instance) {
    // Base-class members are filled first, then the subclass's own field.
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.speed_test.ui.conditionsCertification.TestConditionsCertificationFragment.screenNavigator")
  public static void injectScreenNavigator(TestConditionsCertificationFragment instance, ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
