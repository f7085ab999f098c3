/*
 * Entry point installed in the activity component; injectExecutorProgressActivity fills the
 * injected members of the given progress activity instance.
 */
package com.calvevik.one.executor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExecutorProgressActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExecutorProgressActivity_GeneratedInjector {
  void injectExecutorProgressActivity(ExecutorProgressActivity executorProgressActivity);
}
