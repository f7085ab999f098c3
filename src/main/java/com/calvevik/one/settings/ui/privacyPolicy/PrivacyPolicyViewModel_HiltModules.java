/*
 * Adds PrivacyPolicyViewModel's class name to Hilt's set of view model keys in the
 * activity-retained component. Hilt's view model factory then treats it as a view model it can
 * build.
 */
package com.calvevik.one.settings.ui.privacyPolicy;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

public final class PrivacyPolicyViewModel_HiltModules {
  private PrivacyPolicyViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyViewModel";
    }
  }
}
