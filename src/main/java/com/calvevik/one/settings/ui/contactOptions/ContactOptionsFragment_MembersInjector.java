/*
 * Fills two fields of a ContactOptionsFragment from providers: the analytics helper declared on
 * BaseFragment, set through BaseFragment_MembersInjector, and the fragment's own screenNavigator.
 */
package com.calvevik.one.settings.ui.contactOptions;

import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.core.util.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ContactOptionsFragment_MembersInjector implements MembersInjector<ContactOptionsFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  /**
   * Keeps providers rather than values, so each injectMembers() call asks them again.
   */
  public ContactOptionsFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<ContactOptionsFragment> create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ScreenNavigator> screenNavigatorProvider) {
    return new ContactOptionsFragment_MembersInjector(analyticsHelperProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(ContactOptionsFragment instance) {
    // The base-class field is set before the subclass field, and both values are fetched at
    // injection time, not at construction.
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.settings.ui.contactOptions.ContactOptionsFragment.screenNavigator")
  public static void injectScreenNavigator(ContactOptionsFragment instance, ScreenNavigator screenNavigator) {
    // This class assigns the field directly, so it cannot be private; any earlier value is
    // replaced.
    instance.screenNavigator = screenNavigator;
  }
}
