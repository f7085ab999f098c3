package com.calvevik.one.di;

import android.content.Context;

import if_.c_2;
import if_.f_2;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies the okhttp Cache from a Context. Nothing is kept here, so each get() calls
 * NetworkingModule again.
 */
public final class NetworkingModule_ProvideCacheFactory implements c_2<Cache> {
  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvideCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(contextProvider.get());
  }

  public static NetworkingModule_ProvideCacheFactory create(Provider<Context> contextProvider) {
    return new NetworkingModule_ProvideCacheFactory(contextProvider);
  }

  /**
   * Static form for callers that already hold a Context.
   */
  public static Cache provideCache(Context context) {
    return f_2.d(NetworkingModule.INSTANCE.provideCache(context));
  }
}
