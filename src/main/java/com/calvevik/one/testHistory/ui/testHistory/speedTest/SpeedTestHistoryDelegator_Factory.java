/*
 * Supplies SpeedTestHistoryDelegator instances to Dagger. get() and newInstance() construct a new
 * argument-free delegator each time, while create() always returns the single factory kept in
 * InstanceHolder, which the JVM initializes on first use.
 */
package com.calvevik.one.testHistory.ui.testHistory.speedTest;

import dagger.internal.Factory;

public final class SpeedTestHistoryDelegator_Factory implements Factory<SpeedTestHistoryDelegator> {
  @Override
  public SpeedTestHistoryDelegator get() {
    return newInstance();
  }

  public static SpeedTestHistoryDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeedTestHistoryDelegator newInstance() {
    return new SpeedTestHistoryDelegator();
  }

  private static final class InstanceHolder {
    private static final SpeedTestHistoryDelegator_Factory INSTANCE = new SpeedTestHistoryDelegator_Factory();
  }
}
