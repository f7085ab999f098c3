/*
 * Supplies GetTestConditionsUseCase objects that need no dependencies; get() makes a new one on
 * each call, while create() always returns the single factory stored in InstanceHolder.
 */
package com.calvevik.one.speed_test.ui.testCondtions.domain;

import dagger.internal.Factory;

public final class GetTestConditionsUseCase_Factory implements Factory<GetTestConditionsUseCase> {
  @Override
  public GetTestConditionsUseCase get() {
    return newInstance();
  }

  public static GetTestConditionsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetTestConditionsUseCase newInstance() {
    return new GetTestConditionsUseCase();
  }

  private static final class InstanceHolder {
    private static final GetTestConditionsUseCase_Factory INSTANCE = new GetTestConditionsUseCase_Factory();
  }
}
