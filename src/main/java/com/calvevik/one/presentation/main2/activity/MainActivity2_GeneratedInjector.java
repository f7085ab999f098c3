/*
 * Hilt entry point in the activity component. The component implements injectMainActivity2, which
 * fills MainActivity2's @Inject fields.
 */
package com.calvevik.one.presentation.main2.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity2_GeneratedInjector {
  void injectMainActivity2(MainActivity2 mainActivity2);
}
