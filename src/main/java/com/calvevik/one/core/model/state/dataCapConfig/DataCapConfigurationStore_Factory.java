/*
 * Dagger factory that builds a DataCapConfigurationStore by calling its constructor directly,
 * unlike the module-based factory in the same package. get() resolves the Context from its
 * provider at call time and passes it to newInstance, which builds a new store on each call.
 */
package com.calvevik.one.core.model.state.dataCapConfig;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataCapConfigurationStore_Factory implements Factory<DataCapConfigurationStore> {
  private final Provider<Context> contextProvider;

  public DataCapConfigurationStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataCapConfigurationStore get() {
    return newInstance(contextProvider.get());
  }

  public static DataCapConfigurationStore_Factory create(Provider<Context> contextProvider) {
    return new DataCapConfigurationStore_Factory(contextProvider);
  }

  public static DataCapConfigurationStore newInstance(Context context) {
    return new DataCapConfigurationStore(context);
  }
}
