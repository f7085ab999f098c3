/*
 * Fragment-component entry point; Hilt_DataLimitOptionsFragment casts its component to this
 * interface to inject its own fields.
 */
package com.calvevik.one.settings.ui.dataLimitOptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataLimitOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataLimitOptionsFragment_GeneratedInjector {
  /**
   * Reached once per fragment, from inject().
   */
  void injectDataLimitOptionsFragment(DataLimitOptionsFragment dataLimitOptionsFragment);
}
