/*
 * Supplies ScreenNavigatorImpl objects, which need no dependencies; the factory is one shared
 * object, yet each get call still constructs a new navigator.
 */
package com.calvevik.one.core.navigation;

import dagger.internal.Factory;

public final class ScreenNavigatorImpl_Factory implements Factory<ScreenNavigatorImpl> {
  @Override
  public ScreenNavigatorImpl get() {
    return newInstance();
  }

  public static ScreenNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScreenNavigatorImpl newInstance() {
    return new ScreenNavigatorImpl();
  }

  /**
   * The holder defers building the shared factory until create first reads it, since class
   * initialization runs once.
   */
  private static final class InstanceHolder {
    private static final ScreenNavigatorImpl_Factory INSTANCE = new ScreenNavigatorImpl_Factory();
  }
}
