/*
 * Creates GetTabTitlesUseCase, whose only dependency is an Android Context. The factory keeps a
 * Context provider, and each get() reads a Context from it and passes it to newInstance(), which
 * calls the use case constructor.
 */
package com.calvevik.one.testHistory.ui.testHistory.domain;

import android.content.Context;

import dagger.internal.Factory;

public final class GetTabTitlesUseCase_Factory implements Factory<GetTabTitlesUseCase> {
  private final javax.inject.Provider<Context> contextProvider;

  public GetTabTitlesUseCase_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetTabTitlesUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static GetTabTitlesUseCase_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new GetTabTitlesUseCase_Factory(contextProvider);
  }

  public static GetTabTitlesUseCase newInstance(Context context) {
    return new GetTabTitlesUseCase(context);
  }
}
