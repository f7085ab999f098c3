/*
 * Entry point installed in the activity component; injectExecutorActivity fills the injected
 * members of the given executor activity instance.
 */
package com.calvevik.one.executor.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExecutorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExecutorActivity_GeneratedInjector {
  void injectExecutorActivity(ExecutorActivity executorActivity);
}
