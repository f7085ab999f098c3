/*
 * Wraps a ShareManager provider to produce SendResultsUseCase objects. The manager is requested on
 * every get(), and create() returns a new factory on each call.
 */
package com.calvevik.one.settings.ui.dataExport.domain;

import com.calvevik.one.settings.ui.dataExport.domain.shareManager.ShareManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendResultsUseCase_Factory implements Factory<SendResultsUseCase> {
    private final Provider<ShareManager> shareManagerProvider;

    /**
     * Stores the provider without calling it.
     */
    public SendResultsUseCase_Factory(Provider<ShareManager> shareManagerProvider) {
        this.shareManagerProvider = shareManagerProvider;
    }

    @Override
    public SendResultsUseCase get() {
        return newInstance(shareManagerProvider.get());
    }

    public static SendResultsUseCase_Factory create(
            Provider<ShareManager> shareManagerProvider) {
        return new SendResultsUseCase_Factory(shareManagerProvider);
    }

    /**
     * Builds the use case straight from a ShareManager already in hand, skipping the provider.
     */
    public static SendResultsUseCase newInstance(ShareManager shareManager) {
        return new SendResultsUseCase(shareManager);
    }
}
