/*
 * Builds ExecutorProgressViewModel objects for injection, each given an INetworkStatus taken from
 * the provider at call time.
 */
package com.calvevik.one.executor;

import com.calvevik.one.core.network.INetworkStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecutorProgressViewModel_Factory implements Factory<ExecutorProgressViewModel> {
  private final Provider<INetworkStatus> networkStatusProvider;

  public ExecutorProgressViewModel_Factory(Provider<INetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public ExecutorProgressViewModel get() {
    // A new view model is constructed on every call, and the network status is fetched anew each
    // time rather than held by the factory.
    return newInstance(networkStatusProvider.get());
  }

  public static ExecutorProgressViewModel_Factory create(
      Provider<INetworkStatus> networkStatusProvider) {
    return new ExecutorProgressViewModel_Factory(networkStatusProvider);
  }

  public static ExecutorProgressViewModel newInstance(INetworkStatus networkStatus) {
    return new ExecutorProgressViewModel(networkStatus);
  }
}
