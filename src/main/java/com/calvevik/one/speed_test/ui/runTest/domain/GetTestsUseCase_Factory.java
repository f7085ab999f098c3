/*
 * Supplies GetTestsUseCase objects that need no dependencies; every get() returns a new instance,
 * while create() hands out one shared factory held in a nested class.
 */
package com.calvevik.one.speed_test.ui.runTest.domain;

import dagger.internal.Factory;

public final class GetTestsUseCase_Factory implements Factory<GetTestsUseCase> {
  @Override
  public GetTestsUseCase get() {
    return newInstance();
  }

  public static GetTestsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetTestsUseCase newInstance() {
    return new GetTestsUseCase();
  }

  private static final class InstanceHolder {
    private static final GetTestsUseCase_Factory INSTANCE = new GetTestsUseCase_Factory();
  }
}
