/*
 * Supplies DataLimitOptionsDelegator instances through its no-argument constructor. Every get()
 * call builds a fresh object, while create() always returns one shared factory.
 */
package com.calvevik.one.settings.ui.dataLimitOptions;

import dagger.internal.Factory;

public final class DataLimitOptionsDelegator_Factory implements Factory<DataLimitOptionsDelegator> {
  @Override
  public DataLimitOptionsDelegator get() {
    return newInstance();
  }

  public static DataLimitOptionsDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataLimitOptionsDelegator newInstance() {
    return new DataLimitOptionsDelegator();
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE on the first use of create(), exactly once and
   * thread-safely, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DataLimitOptionsDelegator_Factory INSTANCE = new DataLimitOptionsDelegator_Factory();
  }
}
