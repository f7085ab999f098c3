/*
 * Dagger factory that gets a DataCapConfigurationStore from the provideDataCapConfigurationStore
 * method of the DataCapConfigurationStoreModule instance instead of calling a constructor. get()
 * resolves the Context from its provider at call time and passes it through the static method
 * below, which also checks the result for null.
 */
package com.calvevik.one.core.model.state.dataCapConfig;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataCapConfigurationStoreModule_ProvideDataCapConfigurationStoreFactory implements Factory<DataCapConfigurationStore> {
  private final Provider<Context> contextProvider;

  public DataCapConfigurationStoreModule_ProvideDataCapConfigurationStoreFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataCapConfigurationStore get() {
    return provideDataCapConfigurationStore(contextProvider.get());
  }

  public static DataCapConfigurationStoreModule_ProvideDataCapConfigurationStoreFactory create(
      Provider<Context> contextProvider) {
    return new DataCapConfigurationStoreModule_ProvideDataCapConfigurationStoreFactory(contextProvider);
  }

  public static DataCapConfigurationStore provideDataCapConfigurationStore(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null store.
    return Preconditions.checkNotNullFromProvides(DataCapConfigurationStoreModule.INSTANCE.provideDataCapConfigurationStore(context));
  }
}
