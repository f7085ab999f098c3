/*
 * Supplies the base URL string from BaseUrlModule.provideBaseURL() through one shared factory
 * instance, and get() delegates to the static method.
 */
package com.calvevik.one.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlModule_ProvideBaseURLFactory implements Factory<String> {
  public static BaseUrlModule_ProvideBaseURLFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseURL() {
    // An exception is thrown if the module returns null, so dependents always receive a non-null
    // URL string.
    return Preconditions.checkNotNull(BaseUrlModule.INSTANCE.provideBaseURL());
  }

  @Override
  public String get() {
    return provideBaseURL();
  }

  private static final class InstanceHolder {
    private static final BaseUrlModule_ProvideBaseURLFactory INSTANCE = new BaseUrlModule_ProvideBaseURLFactory();
  }
}
