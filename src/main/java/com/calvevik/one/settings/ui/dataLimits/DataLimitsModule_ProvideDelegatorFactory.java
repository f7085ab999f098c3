/*
 * Obtains a DataLimitsDelegator from the provideDelegator method of the DataLimitsModule INSTANCE
 * instead of calling a constructor. Each get() returns whatever that module method yields.
 * create() returns one shared factory from the lazy holder.
 */
package com.calvevik.one.settings.ui.dataLimits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLimitsModule_ProvideDelegatorFactory implements Factory<DataLimitsDelegator> {
  @Override
  public DataLimitsDelegator get() {
    return provideDelegator();
  }

  public static DataLimitsModule_ProvideDelegatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null never reaches injection sites.
   */
  public static DataLimitsDelegator provideDelegator() {
    return Preconditions.checkNotNullFromProvides(DataLimitsModule.INSTANCE.provideDelegator());
  }

  private static final class InstanceHolder {
    private static final DataLimitsModule_ProvideDelegatorFactory INSTANCE = new DataLimitsModule_ProvideDelegatorFactory();
  }
}
