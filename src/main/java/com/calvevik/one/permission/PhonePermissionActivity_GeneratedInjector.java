/*
 * Hilt entry point installed in the activity component. The component implements
 * injectPhonePermissionActivity, and through it PhonePermissionActivity gets its @Inject fields
 * filled.
 */
package com.calvevik.one.permission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhonePermissionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhonePermissionActivity_GeneratedInjector {
  void injectPhonePermissionActivity(PhonePermissionActivity phonePermissionActivity);
}
