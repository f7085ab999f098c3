package com.calvevik.one.di;

import com.google.gson.Gson;

import if_.c_2;
import if_.f_2;

/**
 * This factory has no dependencies, so one shared instance serves every caller.
 */
public final class NetworkingModule_ProvideJsonFactory implements c_2<Gson> {
  @Override
  public Gson get() {
    return provideJson();
  }

  public static NetworkingModule_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideJson() {
    return f_2.d(NetworkingModule.INSTANCE.provideJson());
  }

  /**
   * The holder delays creating the instance until create() first needs it. JVM class
   * initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final NetworkingModule_ProvideJsonFactory INSTANCE = new NetworkingModule_ProvideJsonFactory();
  }
}
