/*
 * Lets Dagger obtain GetSettingsUseCase, which needs no dependencies; create() returns one lazily
 * created factory, and each get() builds a new use case through newInstance().
 */
package com.calvevik.one.settings.ui.settings.domain;

import dagger.internal.Factory;

public final class GetSettingsUseCase_Factory implements Factory<GetSettingsUseCase> {
  @Override
  public GetSettingsUseCase get() {
    return newInstance();
  }

  public static GetSettingsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetSettingsUseCase newInstance() {
    return new GetSettingsUseCase();
  }

  private static final class InstanceHolder {
    private static final GetSettingsUseCase_Factory INSTANCE = new GetSettingsUseCase_Factory();
  }
}
