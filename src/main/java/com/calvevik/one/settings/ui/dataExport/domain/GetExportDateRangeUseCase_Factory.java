/*
 * Builds GetExportDateRangeUseCase from a TestResultRepository provider and a Boolean provider for
 * the anonymised flag, reading both only when get() is called; create() returns a new factory each
 * time.
 */
package com.calvevik.one.settings.ui.dataExport.domain;

import com.calvevik.one.core.data.result.TestResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExportDateRangeUseCase_Factory implements Factory<GetExportDateRangeUseCase> {
    private final Provider<TestResultRepository> resultRepositoryProvider;

    private final Provider<Boolean> anonymisedProvider;

    public GetExportDateRangeUseCase_Factory(
            Provider<TestResultRepository> resultRepositoryProvider,
            Provider<Boolean> anonymisedProvider) {
        this.resultRepositoryProvider = resultRepositoryProvider;
        this.anonymisedProvider = anonymisedProvider;
    }

    /**
     * The repository is fetched first. The Boolean from anonymisedProvider is then auto-unboxed
     * into newInstance()'s boolean parameter, so a null value throws NullPointerException here,
     * while Boolean.TRUE simply becomes true.
     */
    @Override
    public GetExportDateRangeUseCase get() {
        return newInstance(resultRepositoryProvider.get(), anonymisedProvider.get());
    }

    public static GetExportDateRangeUseCase_Factory create(
            Provider<TestResultRepository> resultRepositoryProvider,
            Provider<Boolean> anonymisedProvider) {
        return new GetExportDateRangeUseCase_Factory(resultRepositoryProvider, anonymisedProvider);
    }

    /**
     * Takes a primitive boolean, so a caller holding a plain flag needs no provider.
     */
    public static GetExportDateRangeUseCase newInstance(
            TestResultRepository resultRepository, boolean anonymised) {
        return new GetExportDateRangeUseCase(resultRepository, anonymised);
    }
}
