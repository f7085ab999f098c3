/*
 * Makes FragmentComponent able to inject ChallengeTestInfoFragment. Hilt_ChallengeTestInfoFragment
 * casts its component to this type and calls the method once per fragment instance.
 */
package com.calvevik.one.speed_test.ui.challengeInfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChallengeTestInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChallengeTestInfoFragment_GeneratedInjector {
  void injectChallengeTestInfoFragment(ChallengeTestInfoFragment challengeTestInfoFragment);
}
