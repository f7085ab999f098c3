/*
 * Fragment-component entry point that Hilt_DataExportFragment casts its component to in order to
 * inject itself.
 */
package com.calvevik.one.settings.ui.dataExport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataExportFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataExportFragment_GeneratedInjector {
  /**
   * Invoked once per fragment, from inject().
   */
  void injectDataExportFragment(DataExportFragment dataExportFragment);
}
