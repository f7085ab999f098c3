/*
 * Adapts TestSchedulerWorker_Factory to the TestSchedulerWorker_AssistedFactory interface.
 * create(context, params) forwards both runtime arguments to the delegate's get. The static create
 * wraps one adapter in an InstanceFactory provider, which returns that same adapter on every call.
 */
package com.calvevik.one.scheduler;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TestSchedulerWorker_AssistedFactory_Impl implements TestSchedulerWorker_AssistedFactory {
  private final TestSchedulerWorker_Factory delegateFactory;

  TestSchedulerWorker_AssistedFactory_Impl(TestSchedulerWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TestSchedulerWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<TestSchedulerWorker_AssistedFactory> create(
      TestSchedulerWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TestSchedulerWorker_AssistedFactory_Impl(delegateFactory));
  }
}
