/*
 * Provides the ILocalStore for injection by resolving a Context and passing it to
 * SkSdkModule.INSTANCE.provideLocalStore, with the same split between an instance get() and a
 * static method that takes the value directly.
 */
package com.calvevik.one.di;

import android.content.Context;

import com.calvevik.android.model.state.ILocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SkSdkModule_ProvideLocalStoreFactory implements Factory<ILocalStore> {
  private final Provider<Context> contextProvider;

  public SkSdkModule_ProvideLocalStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocalStore get() {
    return provideLocalStore(contextProvider.get());
  }

  public static SkSdkModule_ProvideLocalStoreFactory create(Provider<Context> contextProvider) {
    return new SkSdkModule_ProvideLocalStoreFactory(contextProvider);
  }

  public static ILocalStore provideLocalStore(Context context) {
    // checkNotNullFromProvides turns a null store from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(SkSdkModule.INSTANCE.provideLocalStore(context));
  }
}
