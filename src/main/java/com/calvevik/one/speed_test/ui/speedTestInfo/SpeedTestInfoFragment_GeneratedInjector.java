/*
 * Entry point on the fragment component, installed in FragmentComponent. The fragment base casts
 * its component to this type to inject a SpeedTestInfoFragment.
 */
package com.calvevik.one.speed_test.ui.speedTestInfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpeedTestInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpeedTestInfoFragment_GeneratedInjector {
  void injectSpeedTestInfoFragment(SpeedTestInfoFragment speedTestInfoFragment);
}
