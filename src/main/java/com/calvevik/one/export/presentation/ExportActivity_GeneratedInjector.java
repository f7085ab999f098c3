/*
 * Hilt entry point installed in the activity component; its one method fills the injected fields
 * of the given ExportActivity.
 */
package com.calvevik.one.export.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExportActivity_GeneratedInjector {
  void injectExportActivity(ExportActivity exportActivity);
}
