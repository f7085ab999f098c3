/*
 * Supplies NetworkConnectionClient objects, which need no dependencies; create always returns one
 * shared factory, while each get call constructs a new client.
 */
package com.calvevik.one.core.network.v2;

import dagger.internal.Factory;

public final class NetworkConnectionClient_Factory implements Factory<NetworkConnectionClient> {
  @Override
  public NetworkConnectionClient get() {
    return newInstance();
  }

  public static NetworkConnectionClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkConnectionClient newInstance() {
    return new NetworkConnectionClient();
  }

  /**
   * The holder defers building the shared factory until create first reads it, since class
   * initialization runs once.
   */
  private static final class InstanceHolder {
    private static final NetworkConnectionClient_Factory INSTANCE = new NetworkConnectionClient_Factory();
  }
}
