/*
 * Declares the entry point the fragment component implements so the scheduler options fragment's
 * Hilt base class can inject its fields through it.
 */
package com.calvevik.one.settings.ui.schedulerOptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SchedulerOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SchedulerOptionsFragment_GeneratedInjector {
  void injectSchedulerOptionsFragment(SchedulerOptionsFragment schedulerOptionsFragment);
}
