/*
 * Builds DataSharingViewModel from a delegator, a SchedulersProvider, use cases that set and get a
 * contact, and a SpeedTestStateStore. The factory holds only the five providers. get() resolves
 * them in constructor order and passes the results to newInstance, which holds the factory's one
 * call to the ViewModel constructor. create() and the public constructor both just store
 * providers, so no dependency is touched until get() runs.
 */
package com.calvevik.one.settings.ui.dataSharing;

import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore;
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;
import com.calvevik.one.settings.ui.dataSharing.domain.GetContactUseCase;
import com.calvevik.one.settings.ui.dataSharing.domain.SetContactUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSharingViewModel_Factory implements Factory<DataSharingViewModel> {
  private final Provider<DataSharingDelegator> delegatorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SetContactUseCase> setContactProvider;

  private final Provider<GetContactUseCase> getContactProvider;

  private final Provider<SpeedTestStateStore> speedTestStateStoreProvider;

  public DataSharingViewModel_Factory(Provider<DataSharingDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SetContactUseCase> setContactProvider,
      Provider<GetContactUseCase> getContactProvider,
      Provider<SpeedTestStateStore> speedTestStateStoreProvider) {
    this.delegatorProvider = delegatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.setContactProvider = setContactProvider;
    this.getContactProvider = getContactProvider;
    this.speedTestStateStoreProvider = speedTestStateStoreProvider;
  }

  /**
   * A fresh ViewModel is returned on every call. The five dependencies are fetched from their
   * providers each time, and an exception from any provider stops construction before the
   * ViewModel exists.
   */
  @Override
  public DataSharingViewModel get() {
    return newInstance(delegatorProvider.get(), schedulersProvider.get(), setContactProvider.get(), getContactProvider.get(), speedTestStateStoreProvider.get());
  }

  public static DataSharingViewModel_Factory create(Provider<DataSharingDelegator> delegatorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SetContactUseCase> setContactProvider,
      Provider<GetContactUseCase> getContactProvider,
      Provider<SpeedTestStateStore> speedTestStateStoreProvider) {
    return new DataSharingViewModel_Factory(delegatorProvider, schedulersProvider, setContactProvider, getContactProvider, speedTestStateStoreProvider);
  }

  /**
   * Despite their Provider-style names, these parameters are resolved objects. Their order must
   * stay aligned with the DataSharingViewModel constructor: delegator, schedulers, set-contact,
   * get-contact, then the speed test store.
   */
  public static DataSharingViewModel newInstance(DataSharingDelegator delegatorProvider,
      SchedulersProvider schedulersProvider, SetContactUseCase setContactProvider,
      GetContactUseCase getContactProvider, SpeedTestStateStore speedTestStateStoreProvider) {
    return new DataSharingViewModel(delegatorProvider, schedulersProvider, setContactProvider, getContactProvider, speedTestStateStoreProvider);
  }
}
