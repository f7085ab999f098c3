/*
 * Builds RunDataExportUseCase from five dependencies, each held as a Provider and read when get()
 * runs: the test result and data export repositories, a Boolean anonymise flag, a local store and
 * a date-time helper. get() passes their values straight to newInstance(), whose argument order
 * mirrors the use case's constructor. create() is the static way to wrap the providers in a new
 * factory.
 */
package com.calvevik.one.settings.ui.dataExport.domain;

import com.calvevik.android.model.state.ILocalStore;
import com.calvevik.one.core.data.dataExport.DataExportRepository;
import com.calvevik.one.core.data.result.TestResultRepository;
import com.calvevik.one.core.util.dateTime.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunDataExportUseCase_Factory implements Factory<RunDataExportUseCase> {
    private final Provider<TestResultRepository> resultRepositoryProvider;

    private final Provider<DataExportRepository> dataExportRepositoryProvider;

    private final Provider<Boolean> anonymiseProvider;

    private final Provider<ILocalStore> localStoreProvider;

    private final Provider<DateTimeHelper> dateTimeHelperProvider;

    /**
     * Only stores the providers; nothing is fetched until get().
     */
    public RunDataExportUseCase_Factory(
            Provider<TestResultRepository> resultRepositoryProvider,
            Provider<DataExportRepository> dataExportRepositoryProvider,
            Provider<Boolean> anonymiseProvider,
            Provider<ILocalStore> localStoreProvider,
            Provider<DateTimeHelper> dateTimeHelperProvider) {
        this.resultRepositoryProvider = resultRepositoryProvider;
        this.dataExportRepositoryProvider = dataExportRepositoryProvider;
        this.anonymiseProvider = anonymiseProvider;
        this.localStoreProvider = localStoreProvider;
        this.dateTimeHelperProvider = dateTimeHelperProvider;
    }

    /**
     * Providers are queried left to right. The Boolean from anonymiseProvider is unboxed for the
     * boolean parameter, so a null value throws NullPointerException after both repositories are
     * fetched but before the local store and date-time helper are requested.
     */
    @Override
    public RunDataExportUseCase get() {
        return newInstance(resultRepositoryProvider.get(), dataExportRepositoryProvider.get(), anonymiseProvider.get(), localStoreProvider.get(), dateTimeHelperProvider.get());
    }

    public static RunDataExportUseCase_Factory create(
            Provider<TestResultRepository> resultRepositoryProvider,
            Provider<DataExportRepository> dataExportRepositoryProvider,
            Provider<Boolean> anonymiseProvider,
            Provider<ILocalStore> localStoreProvider,
            Provider<DateTimeHelper> dateTimeHelperProvider) {
        return new RunDataExportUseCase_Factory(
                resultRepositoryProvider, dataExportRepositoryProvider, anonymiseProvider, localStoreProvider, dateTimeHelperProvider);
    }

    /**
     * Accepts ready objects and a primitive anonymise flag, so the use case can be built without
     * providers; the argument order must match the use case constructor.
     */
    public static RunDataExportUseCase newInstance(
            TestResultRepository resultRepository,
            DataExportRepository dataExportRepository,
            boolean anonymise,
            ILocalStore localStore,
            DateTimeHelper dateTimeHelper) {
        return new RunDataExportUseCase(resultRepository, dataExportRepository, anonymise, localStore, dateTimeHelper);
    }
}
