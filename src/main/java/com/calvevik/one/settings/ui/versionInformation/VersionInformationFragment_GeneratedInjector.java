/*
 * Entry point Hilt adds to FragmentComponent. On first attach, Hilt_VersionInformationFragment
 * casts its component to this interface and injects the fragment through it.
 */
package com.calvevik.one.settings.ui.versionInformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VersionInformationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VersionInformationFragment_GeneratedInjector {
  void injectVersionInformationFragment(VersionInformationFragment versionInformationFragment);
}
