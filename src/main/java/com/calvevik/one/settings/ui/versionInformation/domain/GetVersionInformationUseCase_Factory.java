/*
 * Builds GetVersionInformationUseCase for Dagger from a provider of the SKSdk object and a
 * provider of an Android Context. create() makes a new factory holding both, and get() resolves
 * them and passes them to newInstance().
 */
package com.calvevik.one.settings.ui.versionInformation.domain;

import android.content.Context;

import com.calvevik.android.SKSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVersionInformationUseCase_Factory implements Factory<GetVersionInformationUseCase> {
  private final Provider<SKSdk> sdkProvider;

  private final Provider<Context> contextProvider;

  public GetVersionInformationUseCase_Factory(Provider<SKSdk> sdkProvider,
      Provider<Context> contextProvider) {
    this.sdkProvider = sdkProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetVersionInformationUseCase get() {
    // The SDK provider is resolved before the context provider, matching the constructor's
    // argument order; both are asked again on every call.
    return newInstance(sdkProvider.get(), contextProvider.get());
  }

  public static GetVersionInformationUseCase_Factory create(Provider<SKSdk> sdkProvider,
      Provider<Context> contextProvider) {
    return new GetVersionInformationUseCase_Factory(sdkProvider, contextProvider);
  }

  public static GetVersionInformationUseCase newInstance(SKSdk sdk, Context context) {
    return new GetVersionInformationUseCase(sdk, context);
  }
}
