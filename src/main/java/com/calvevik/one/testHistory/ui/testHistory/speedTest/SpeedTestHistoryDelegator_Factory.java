package com.calvevik.one.testHistory.ui.testHistory.speedTest;

import if_.c_2;

public final class SpeedTestHistoryDelegator_Factory implements c_2<SpeedTestHistoryDelegator> {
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

  /**
   * Holder class defers creating the single stateless factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final SpeedTestHistoryDelegator_Factory INSTANCE = new SpeedTestHistoryDelegator_Factory();
  }
}
