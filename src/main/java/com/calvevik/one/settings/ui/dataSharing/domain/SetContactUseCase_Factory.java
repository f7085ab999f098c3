/*
 * Supplies SetContactUseCase objects to Dagger by taking a ContactRepository from the stored
 * provider and passing it to the use case constructor. The repository is looked up only when get
 * runs. Each get call creates a new use case.
 */
package com.calvevik.one.settings.ui.dataSharing.domain;

import com.calvevik.one.core.data.contact.ContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetContactUseCase_Factory implements Factory<SetContactUseCase> {
  /**
   * This may be the same provider that feeds GetContactUseCase_Factory. If it is, and it returns
   * one scoped repository, both use cases work on the same contact data.
   */
  private final Provider<ContactRepository> contactRepositoryProvider;

  public SetContactUseCase_Factory(Provider<ContactRepository> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public SetContactUseCase get() {
    return newInstance(contactRepositoryProvider.get());
  }

  public static SetContactUseCase_Factory create(
      Provider<ContactRepository> contactRepositoryProvider) {
    return new SetContactUseCase_Factory(contactRepositoryProvider);
  }

  /**
   * Builds the use case directly without a provider, which lets callers that already hold a
   * repository skip the factory.
   */
  public static SetContactUseCase newInstance(ContactRepository contactRepository) {
    return new SetContactUseCase(contactRepository);
  }
}
