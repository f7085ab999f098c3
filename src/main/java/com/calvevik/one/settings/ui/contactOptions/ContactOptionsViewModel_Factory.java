/*
 * Assembles a ContactOptionsViewModel from three injected dependencies. The factory keeps one
 * Provider per dependency and asks each for a value only when get() runs. It then passes the
 * results to newInstance(), which calls the view model constructor. create() is a static way to
 * build the factory from the same three providers, and it returns a new factory on each call.
 */
package com.calvevik.one.settings.ui.contactOptions;

import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.settings.ui.contactOptions.domain.GetContactOptionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactOptionsViewModel_Factory implements Factory<ContactOptionsViewModel> {
    private final Provider<ContactOptionsDelegator> delegatorProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<GetContactOptionsUseCase> getContactOptionsUseCaseProvider;

    public ContactOptionsViewModel_Factory(
            Provider<ContactOptionsDelegator> delegatorProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<GetContactOptionsUseCase> getContactOptionsUseCaseProvider) {
        this.delegatorProvider = delegatorProvider;
        this.schedulersProvider = schedulersProvider;
        this.getContactOptionsUseCaseProvider = getContactOptionsUseCaseProvider;
    }

    /**
     * Arguments are evaluated left to right, so the delegator is requested first, then the
     * schedulers, then the use case; each call yields a new view model.
     */
    @Override
    public ContactOptionsViewModel get() {
        return newInstance(delegatorProvider.get(), schedulersProvider.get(), getContactOptionsUseCaseProvider.get());
    }

    public static ContactOptionsViewModel_Factory create(
            Provider<ContactOptionsDelegator> delegatorProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<GetContactOptionsUseCase> getContactOptionsUseCaseProvider) {
        return new ContactOptionsViewModel_Factory(
                delegatorProvider, schedulersProvider, getContactOptionsUseCaseProvider);
    }

    /**
     * Takes ready-made objects instead of providers, so the view model can be built without a
     * factory instance.
     */
    public static ContactOptionsViewModel newInstance(
            ContactOptionsDelegator delegator,
            SchedulersProvider schedulersProvider,
            GetContactOptionsUseCase getContactOptionsUseCase) {
        return new ContactOptionsViewModel(delegator, schedulersProvider, getContactOptionsUseCase);
    }
}
