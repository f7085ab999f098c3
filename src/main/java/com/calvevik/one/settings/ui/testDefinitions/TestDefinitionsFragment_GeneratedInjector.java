/*
 * Hilt entry point on the fragment component. Hilt_TestDefinitionsFragment casts its generated
 * component to this type and calls injectTestDefinitionsFragment on attach to fill the fields.
 */
package com.calvevik.one.settings.ui.testDefinitions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TestDefinitionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TestDefinitionsFragment_GeneratedInjector {
  void injectTestDefinitionsFragment(TestDefinitionsFragment testDefinitionsFragment);
}
