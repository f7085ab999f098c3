/*
 * Hilt entry point in the activity component; Hilt_ChartsActivity casts its component to this
 * interface and calls injectChartsActivity once its Context becomes available.
 */
package com.calvevik.one.charting.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChartsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChartsActivity_GeneratedInjector {
  void injectChartsActivity(ChartsActivity chartsActivity);
}
