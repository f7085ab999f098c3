/*
 * Hilt entry point in the activity component. Hilt_DataSettingsActivity casts its component to
 * this type to inject DataSettingsActivity once its context is available.
 */
package com.calvevik.one.onboarding.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DataSettingsActivity_GeneratedInjector {
  void injectDataSettingsActivity(DataSettingsActivity dataSettingsActivity);
}
