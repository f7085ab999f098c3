/*
 * Builds ShareManagerImpl instances for Dagger from an Android Context held behind a javax.inject
 * Provider. get() pulls the Context at call time and hands it to newInstance, which holds the
 * factory's one call to the ShareManagerImpl constructor.
 */
package com.calvevik.one.settings.ui.dataExport.domain.shareManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareManagerImpl_Factory implements Factory<ShareManagerImpl> {
  private final Provider<Context> contextProvider;

  public ShareManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ShareManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new ShareManagerImpl_Factory(contextProvider);
  }

  public static ShareManagerImpl newInstance(Context context) {
    return new ShareManagerImpl(context);
  }
}
