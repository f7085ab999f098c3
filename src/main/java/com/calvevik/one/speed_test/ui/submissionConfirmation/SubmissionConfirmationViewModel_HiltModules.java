/*
 * Adds the SubmissionConfirmationViewModel class name to Hilt's ViewModel key set in the
 * activity-retained component. Hilt's ViewModel factory builds only classes named in that set.
 */
package com.calvevik.one.speed_test.ui.submissionConfirmation;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

public final class SubmissionConfirmationViewModel_HiltModules {
  /**
   * The outer class only holds the module and is never instantiated.
   */
  private SubmissionConfirmationViewModel_HiltModules() {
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
      // Must equal SubmissionConfirmationViewModel's fully qualified class name, since the key set
      // is matched by name.
      return "com.calvevik.one.speed_test.ui.submissionConfirmation.SubmissionConfirmationViewModel";
    }
  }
}
