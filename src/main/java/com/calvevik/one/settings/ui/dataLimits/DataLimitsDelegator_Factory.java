/*
 * Creates DataLimitsDelegator objects with its no-argument constructor. get() returns a new one on
 * each call, and create() hands out one factory shared through a lazily initialized static holder.
 */
package com.calvevik.one.settings.ui.dataLimits;

import dagger.internal.Factory;

public final class DataLimitsDelegator_Factory implements Factory<DataLimitsDelegator> {
  @Override
  public DataLimitsDelegator get() {
    return newInstance();
  }

  public static DataLimitsDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataLimitsDelegator newInstance() {
    return new DataLimitsDelegator();
  }

  private static final class InstanceHolder {
    private static final DataLimitsDelegator_Factory INSTANCE = new DataLimitsDelegator_Factory();
  }
}
