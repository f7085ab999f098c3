/*
 * Hands out a Gson instance built by NetworkingModule.INSTANCE.provideJson; the factory needs no
 * inputs, so one shared factory object serves every caller of create().
 */
package com.calvevik.one.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideJsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideJson();
  }

  public static NetworkingModule_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideJson() {
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideJson());
  }

  /**
   * The holder defers building the factory until create() first reads INSTANCE, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final NetworkingModule_ProvideJsonFactory INSTANCE = new NetworkingModule_ProvideJsonFactory();
  }
}
