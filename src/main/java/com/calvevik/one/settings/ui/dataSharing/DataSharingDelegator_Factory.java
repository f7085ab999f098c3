/*
 * Produces DataSharingDelegator instances with its no-argument constructor. Each get() makes a new
 * one, and create() returns a single factory held in a lazily initialized static holder.
 */
package com.calvevik.one.settings.ui.dataSharing;

import dagger.internal.Factory;

public final class DataSharingDelegator_Factory implements Factory<DataSharingDelegator> {
  @Override
  public DataSharingDelegator get() {
    return newInstance();
  }

  public static DataSharingDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataSharingDelegator newInstance() {
    return new DataSharingDelegator();
  }

  private static final class InstanceHolder {
    private static final DataSharingDelegator_Factory INSTANCE = new DataSharingDelegator_Factory();
  }
}
