/*
 * Sets the analytics helper of any BaseFragment, whatever its view model type VM, from a Provider
 * that is asked for a value on every injectMembers call.
 */
package com.calvevik.one.core.base;

import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseFragment<VM>> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public BaseFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * The type parameter lets one factory serve BaseFragment subclasses of every view model type.
   */
  public static <VM extends ViewModel> MembersInjector<BaseFragment<VM>> create(Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new BaseFragment_MembersInjector<>(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.core.base.BaseFragment.analyticsHelper")
  public static <VM extends ViewModel> void injectAnalyticsHelper(BaseFragment<VM> instance, AnalyticsHelper analyticsHelper) {
    // Writes the field directly, so it cannot be private.
    instance.analyticsHelper = analyticsHelper;
  }
}
