/*
 * Hilt entry point that lets the fragment component inject the scheduler configuration fragment's
 * fields when its Hilt base class calls it.
 */
package com.calvevik.one.settings.ui.schedulerConfig;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SchedulerConfigFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SchedulerConfigFragment_GeneratedInjector {
  void injectSchedulerConfigFragment(SchedulerConfigFragment schedulerConfigFragment);
}
