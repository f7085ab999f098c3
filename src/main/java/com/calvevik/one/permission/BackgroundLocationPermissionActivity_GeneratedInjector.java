/*
 * Hilt entry point installed in the activity component. Its one method fills the injected fields
 * of the given BackgroundLocationPermissionActivity on behalf of its Hilt base class.
 */
package com.calvevik.one.permission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackgroundLocationPermissionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BackgroundLocationPermissionActivity_GeneratedInjector {
  void injectBackgroundLocationPermissionActivity(BackgroundLocationPermissionActivity backgroundLocationPermissionActivity);
}
