/*
 * Produces the OkHttp Cache for injection by taking a Context from its provider and passing it to
 * NetworkingModule.INSTANCE.provideCache.
 */
package com.calvevik.one.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkingModule_ProvideCacheFactory implements Factory<Cache> {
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

  public static Cache provideCache(Context context) {
    // A null Cache from the module is rejected here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideCache(context));
  }
}
