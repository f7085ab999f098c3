/*
 * Creates MainActivity2Delegator with its no-argument constructor. create always returns one
 * shared factory, while get builds a new delegator on each call.
 */
package com.calvevik.one.presentation.main2.activity;

import dagger.internal.Factory;

public final class MainActivity2Delegator_Factory implements Factory<MainActivity2Delegator> {
  @Override
  public MainActivity2Delegator get() {
    return newInstance();
  }

  public static MainActivity2Delegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainActivity2Delegator newInstance() {
    return new MainActivity2Delegator();
  }

  /**
   * The holder class delays building the shared factory until create first touches it, and class
   * initialization makes that thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final MainActivity2Delegator_Factory INSTANCE = new MainActivity2Delegator_Factory();
  }
}
