/*
 * Entry point installed in the activity component; injectDefinitionsActivity fills the injected
 * members of the given definitions activity instance.
 */
package com.calvevik.one.definitions.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DefinitionsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DefinitionsActivity_GeneratedInjector {
  void injectDefinitionsActivity(DefinitionsActivity definitionsActivity);
}
