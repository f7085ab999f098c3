/*
 * Assisted factory through which Hilt's WorkManager integration creates TestSchedulerWorker
 * instances.
 */
package com.calvevik.one.scheduler;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TestSchedulerWorker_AssistedFactory extends WorkerAssistedFactory<TestSchedulerWorker> {
}
