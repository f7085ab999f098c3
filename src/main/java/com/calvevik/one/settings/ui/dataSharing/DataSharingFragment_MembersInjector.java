/*
 * Fills the data sharing fragment's injected fields from two providers. injectMembers takes one
 * value from each provider, writes the analytics helper through the base fragment's injector, then
 * writes the screen navigator through this class's static setter.
 */
package com.calvevik.one.settings.ui.dataSharing;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class DataSharingFragment_MembersInjector implements MembersInjector<DataSharingFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call, so the binding's scope decides
   * whether fragments share one instance.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  public DataSharingFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  /**
   * Builds a new injector around the given providers without calling them yet.
   */
  public static MembersInjector<DataSharingFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    return new DataSharingFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(DataSharingFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.settings.ui.dataSharing.DataSharingFragment.screenNavigator")
  public static void injectScreenNavigator(DataSharingFragment instance, ScreenNavigator screenNavigator) {
    // Writes the field directly, so screenNavigator must stay non-private and reachable from this
    // package.
    instance.screenNavigator = screenNavigator;
  }
}
