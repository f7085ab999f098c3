/*
 * Supplies GetContactUseCase objects to Dagger by taking a ContactRepository from the stored
 * provider and passing it to the use case constructor. The repository is looked up only when get
 * runs, not when the factory is built. Each get call creates a new use case.
 */
package com.calvevik.one.settings.ui.dataSharing.domain;

import com.calvevik.one.core.data.contact.ContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContactUseCase_Factory implements Factory<GetContactUseCase> {
  /**
   * Whether repeated get calls share one repository depends on this provider's scope, not on
   * anything in this class.
   */
  private final Provider<ContactRepository> contactRepositoryProvider;

  public GetContactUseCase_Factory(Provider<ContactRepository> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public GetContactUseCase get() {
    return newInstance(contactRepositoryProvider.get());
  }

  /**
   * create and the public constructor build the same factory, so the two entry points behave
   * identically.
   */
  public static GetContactUseCase_Factory create(
      Provider<ContactRepository> contactRepositoryProvider) {
    return new GetContactUseCase_Factory(contactRepositoryProvider);
  }

  public static GetContactUseCase newInstance(ContactRepository contactRepository) {
    return new GetContactUseCase(contactRepository);
  }
}
