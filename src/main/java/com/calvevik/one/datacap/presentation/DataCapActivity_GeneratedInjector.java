/*
 * Entry point installed in the activity component; injectDataCapActivity fills the injected
 * members of the given data cap activity instance.
 */
package com.calvevik.one.datacap.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataCapActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DataCapActivity_GeneratedInjector {
  void injectDataCapActivity(DataCapActivity dataCapActivity);
}
