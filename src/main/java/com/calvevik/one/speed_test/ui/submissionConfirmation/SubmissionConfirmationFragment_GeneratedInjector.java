/*
 * Entry point provided by the fragment component, installed in FragmentComponent. The fragment
 * base casts its component to this type to inject a SubmissionConfirmationFragment.
 */
package com.calvevik.one.speed_test.ui.submissionConfirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubmissionConfirmationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubmissionConfirmationFragment_GeneratedInjector {
  void injectSubmissionConfirmationFragment(SubmissionConfirmationFragment submissionConfirmationFragment);
}
