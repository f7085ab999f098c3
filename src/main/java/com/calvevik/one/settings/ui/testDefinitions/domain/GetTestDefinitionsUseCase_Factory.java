/*
 * Provides GetTestDefinitionsUseCase, which takes no constructor arguments, through a single
 * shared factory from create(); get() forwards to newInstance(), so every request yields a
 * separate use case object.
 */
package com.calvevik.one.settings.ui.testDefinitions.domain;

import dagger.internal.Factory;

public final class GetTestDefinitionsUseCase_Factory implements Factory<GetTestDefinitionsUseCase> {
  @Override
  public GetTestDefinitionsUseCase get() {
    return newInstance();
  }

  public static GetTestDefinitionsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetTestDefinitionsUseCase newInstance() {
    return new GetTestDefinitionsUseCase();
  }

  private static final class InstanceHolder {
    private static final GetTestDefinitionsUseCase_Factory INSTANCE = new GetTestDefinitionsUseCase_Factory();
  }
}
