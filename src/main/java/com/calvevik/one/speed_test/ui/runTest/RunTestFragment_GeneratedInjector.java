/*
 * Entry point exposed by the fragment component, installed in FragmentComponent. The fragment base
 * casts its component to this type to inject a RunTestFragment.
 */
package com.calvevik.one.speed_test.ui.runTest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RunTestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RunTestFragment_GeneratedInjector {
  void injectRunTestFragment(RunTestFragment runTestFragment);
}
