/*
 * Populates two injected fields of a DataLimitOptionsFragment: the analytics helper declared on
 * BaseFragment, via BaseFragment_MembersInjector, and the fragment's own screenNavigator.
 */
package com.calvevik.one.settings.ui.dataLimitOptions;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class DataLimitOptionsFragment_MembersInjector implements MembersInjector<DataLimitOptionsFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  /**
   * Stores providers instead of values, so each injectMembers() call pulls the current dependency
   * from them.
   */
  public DataLimitOptionsFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<DataLimitOptionsFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    return new DataLimitOptionsFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(DataLimitOptionsFragment instance) {
    // The base-class field goes in before the subclass field, and each value is obtained from its
    // provider right here.
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsFragment.screenNavigator")
  public static void injectScreenNavigator(DataLimitOptionsFragment instance, ScreenNavigator screenNavigator) {
    // The field is assigned from this class, so it must not be private; an existing value is
    // replaced.
    instance.screenNavigator = screenNavigator;
  }
}
