/*
 * Hilt entry point in the fragment component that injects SpeedTestHistoryFragment's members; the
 * fragment base class casts its component to this interface.
 */
package com.calvevik.one.testHistory.ui.testHistory.speedTest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpeedTestHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpeedTestHistoryFragment_GeneratedInjector {
  void injectSpeedTestHistoryFragment(SpeedTestHistoryFragment speedTestHistoryFragment);
}
