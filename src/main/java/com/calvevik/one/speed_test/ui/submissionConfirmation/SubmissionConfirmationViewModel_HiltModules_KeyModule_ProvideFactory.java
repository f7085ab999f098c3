/*
 * Dagger Factory for the SubmissionConfirmationViewModel key. create returns one shared instance
 * held in a holder class, and get and provide forward to the module while rejecting null.
 */
package com.calvevik.one.speed_test.ui.submissionConfirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmissionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubmissionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(SubmissionConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when create first loads the holder class. JVM class initialization runs once, so
     * only this one instance exists.
     */
    private static final SubmissionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmissionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
