/*
 * Supplies SchedulersProviderImpl objects, which need no dependencies; create always returns one
 * shared factory, while each get call constructs a new instance.
 */
package com.calvevik.one.core.util.schedulersProvider;

import dagger.internal.Factory;

public final class SchedulersProviderImpl_Factory implements Factory<SchedulersProviderImpl> {
  @Override
  public SchedulersProviderImpl get() {
    return newInstance();
  }

  public static SchedulersProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulersProviderImpl newInstance() {
    return new SchedulersProviderImpl();
  }

  /**
   * The holder defers building the shared factory until create first reads it, since class
   * initialization runs once.
   */
  private static final class InstanceHolder {
    private static final SchedulersProviderImpl_Factory INSTANCE = new SchedulersProviderImpl_Factory();
  }
}
