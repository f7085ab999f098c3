/*
 * Supplies SubmissionConfirmationViewModel objects that take no constructor arguments.
 */
package com.calvevik.one.speed_test.ui.submissionConfirmation;

import dagger.internal.Factory;

public final class SubmissionConfirmationViewModel_Factory implements Factory<SubmissionConfirmationViewModel> {
  @Override
  public SubmissionConfirmationViewModel get() {
    return newInstance();
  }

  public static SubmissionConfirmationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubmissionConfirmationViewModel newInstance() {
    return new SubmissionConfirmationViewModel();
  }

  /**
   * The JVM initializes this holder once, on the first call to create(), so every caller of
   * create() shares a single factory.
   */
  private static final class InstanceHolder {
    private static final SubmissionConfirmationViewModel_Factory INSTANCE = new SubmissionConfirmationViewModel_Factory();
  }
}
