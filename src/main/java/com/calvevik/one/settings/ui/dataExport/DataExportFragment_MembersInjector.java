/*
 * Sets a DataExportFragment's two injected fields: the BaseFragment analytics helper, through
 * BaseFragment_MembersInjector, and the fragment's screenNavigator.
 */
package com.calvevik.one.settings.ui.dataExport;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class DataExportFragment_MembersInjector implements MembersInjector<DataExportFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  /**
   * Holds providers, not values, so the dependencies are fetched afresh on each injectMembers()
   * call.
   */
  public DataExportFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<DataExportFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    return new DataExportFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(DataExportFragment instance) {
    // The base-class field is filled first and the subclass field second; both come from providers
    // at this moment.
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.settings.ui.dataExport.DataExportFragment.screenNavigator")
  public static void injectScreenNavigator(DataExportFragment instance, ScreenNavigator screenNavigator) {
    // Direct assignment from this class requires a non-private field; a previous value is
    // overwritten.
    instance.screenNavigator = screenNavigator;
  }
}
