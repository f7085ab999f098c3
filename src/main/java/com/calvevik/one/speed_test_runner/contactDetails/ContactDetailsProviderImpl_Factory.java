/*
 * Builds ContactDetailsProviderImpl objects for Dagger's object graph from two Provider sources, a
 * ContactRepository and a SpeedTestStateStore. create wraps the providers in a new factory. get
 * pulls one value from each provider and hands them to newInstance. newInstance is the only place
 * in this factory that calls the constructor, so callers that already hold both dependencies can
 * skip the providers.
 */
package com.calvevik.one.speed_test_runner.contactDetails;

import com.calvevik.one.core.data.contact.ContactRepository;
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailsProviderImpl_Factory implements Factory<ContactDetailsProviderImpl> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<SpeedTestStateStore> speedTestStateStoreProvider;

  public ContactDetailsProviderImpl_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<SpeedTestStateStore> speedTestStateStoreProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.speedTestStateStoreProvider = speedTestStateStoreProvider;
  }

  @Override
  public ContactDetailsProviderImpl get() {
    // Each call asks both providers again, so sharing of the repository or store depends on how
    // those providers behave.
    return newInstance(contactRepositoryProvider.get(), speedTestStateStoreProvider.get());
  }

  public static ContactDetailsProviderImpl_Factory create(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<SpeedTestStateStore> speedTestStateStoreProvider) {
    return new ContactDetailsProviderImpl_Factory(contactRepositoryProvider, speedTestStateStoreProvider);
  }

  public static ContactDetailsProviderImpl newInstance(ContactRepository contactRepository,
      SpeedTestStateStore speedTestStateStore) {
    return new ContactDetailsProviderImpl(contactRepository, speedTestStateStore);
  }
}
