/*
 * Supplies VersionInformationDelegator to Dagger; create() returns one factory kept in a nested
 * holder class, and since get() just calls newInstance(), each request constructs its own
 * delegator rather than reusing one.
 */
package com.calvevik.one.settings.ui.versionInformation;

import dagger.internal.Factory;

public final class VersionInformationDelegator_Factory implements Factory<VersionInformationDelegator> {
  @Override
  public VersionInformationDelegator get() {
    return newInstance();
  }

  public static VersionInformationDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionInformationDelegator newInstance() {
    return new VersionInformationDelegator();
  }

  private static final class InstanceHolder {
    private static final VersionInformationDelegator_Factory INSTANCE = new VersionInformationDelegator_Factory();
  }
}
