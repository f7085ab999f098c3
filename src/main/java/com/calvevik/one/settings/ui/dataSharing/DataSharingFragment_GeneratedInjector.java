/*
 * Hilt entry point for the data sharing screen: the fragment component implements it, so the
 * fragment's Hilt base class can request field injection.
 */
package com.calvevik.one.settings.ui.dataSharing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataSharingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataSharingFragment_GeneratedInjector {
  void injectDataSharingFragment(DataSharingFragment dataSharingFragment);
}
