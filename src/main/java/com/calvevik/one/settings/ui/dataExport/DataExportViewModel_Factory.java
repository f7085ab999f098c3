/*
 * Builds a DataExportViewModel from six collaborators, each held as a Provider. Nothing is
 * resolved when the factory is constructed. Each get() pulls one value from every provider and
 * hands them, in constructor order, to newInstance(), which creates the view model. create() is a
 * static entry point that wraps the same six providers in a new factory. newInstance() can also be
 * called with concrete objects when no providers are involved.
 */
package com.calvevik.one.settings.ui.dataExport;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.settings.ui.dataExport.domain.GetExportDateRangeUseCase;
import com.calvevik.one.settings.ui.dataExport.domain.RunDataExportUseCase;
import com.calvevik.one.settings.ui.dataExport.domain.SendResultsUseCase;
import com.calvevik.one.settings.ui.settings.controller.DateSelectionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataExportViewModel_Factory implements Factory<DataExportViewModel> {
    private final Provider<DataExportDelegator> delegatorProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<GetExportDateRangeUseCase> getExportDateRangeProvider;

    private final Provider<DateSelectionController> dateSelectionControllerProvider;

    private final Provider<RunDataExportUseCase> runDataExportProvider;

    private final Provider<SendResultsUseCase> sendResultsProvider;

    /**
     * Only stores the providers and calls none of them here, so whatever a provider would throw
     * surfaces only once get() runs.
     */
    public DataExportViewModel_Factory(
            Provider<DataExportDelegator> delegatorProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<GetExportDateRangeUseCase> getExportDateRangeProvider,
            Provider<DateSelectionController> dateSelectionControllerProvider,
            Provider<RunDataExportUseCase> runDataExportProvider,
            Provider<SendResultsUseCase> sendResultsProvider) {
        this.delegatorProvider = delegatorProvider;
        this.schedulersProvider = schedulersProvider;
        this.getExportDateRangeProvider = getExportDateRangeProvider;
        this.dateSelectionControllerProvider = dateSelectionControllerProvider;
        this.runDataExportProvider = runDataExportProvider;
        this.sendResultsProvider = sendResultsProvider;
    }

    /**
     * Provider values are fetched left to right, in the same order as the constructor parameters.
     * All six parameter types differ, so a misordered argument list fails to compile rather than
     * silently mixing up dependencies.
     */
    @Override
    public DataExportViewModel get() {
        return newInstance(delegatorProvider.get(), schedulersProvider.get(), getExportDateRangeProvider.get(), dateSelectionControllerProvider.get(), runDataExportProvider.get(), sendResultsProvider.get());
    }

    /**
     * Returns a new factory on each call, unlike the no-argument factories, which share one
     * instance.
     */
    public static DataExportViewModel_Factory create(
            Provider<DataExportDelegator> delegatorProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<GetExportDateRangeUseCase> getExportDateRangeProvider,
            Provider<DateSelectionController> dateSelectionControllerProvider,
            Provider<RunDataExportUseCase> runDataExportProvider,
            Provider<SendResultsUseCase> sendResultsProvider) {
        return new DataExportViewModel_Factory(
                delegatorProvider, schedulersProvider, getExportDateRangeProvider, dateSelectionControllerProvider, runDataExportProvider, sendResultsProvider);
    }

    /**
     * Must mirror DataExportViewModel's constructor parameters one for one. Adding a dependency
     * there means adding a field, a constructor and create() parameter, and an argument in both
     * get() and this call.
     */
    public static DataExportViewModel newInstance(
            DataExportDelegator delegator,
            SchedulersProvider schedulersProvider,
            GetExportDateRangeUseCase getExportDateRangeUseCase,
            DateSelectionController dateSelectionController,
            RunDataExportUseCase runDataExportUseCase,
            SendResultsUseCase sendResultsUseCase) {
        return new DataExportViewModel(delegator, schedulersProvider, getExportDateRangeUseCase, dateSelectionController, runDataExportUseCase, sendResultsUseCase);
    }
}
