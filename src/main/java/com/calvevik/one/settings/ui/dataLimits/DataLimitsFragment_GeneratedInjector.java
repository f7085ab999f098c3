/*
 * Fragment-component entry point that Hilt_DataLimitsFragment casts its component to so it can
 * inject itself.
 */
package com.calvevik.one.settings.ui.dataLimits;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataLimitsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataLimitsFragment_GeneratedInjector {
  /**
   * Called once per fragment, from inject().
   */
  void injectDataLimitsFragment(DataLimitsFragment dataLimitsFragment);
}
