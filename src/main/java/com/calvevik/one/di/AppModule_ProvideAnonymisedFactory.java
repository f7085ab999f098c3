/*
 * Supplies the boolean returned by AppModule.provideAnonymised() through one shared factory
 * instance; get() boxes it to fit Factory<Boolean>, and the primitive needs no null check.
 */
package com.calvevik.one.di;

import dagger.internal.Factory;

public final class AppModule_ProvideAnonymisedFactory implements Factory<Boolean> {
  public static AppModule_ProvideAnonymisedFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideAnonymised() {
    return AppModule.INSTANCE.provideAnonymised();
  }

  @Override
  public Boolean get() {
    return provideAnonymised();
  }

  /**
   * The JVM initializes this holder once, on first use, so the single instance is not built until
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAnonymisedFactory INSTANCE = new AppModule_ProvideAnonymisedFactory();
  }
}
