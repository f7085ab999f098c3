package com.calvevik.one.home.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideDelegatorFactory implements Factory<HomeDelegator> {
  @Override
  public HomeDelegator get() {
    return provideDelegator();
  }

  public static HomeModule_ProvideDelegatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Gets the delegator from the HomeModule object rather than by constructor, so any choice
   * made by that module applies here.
   */
  public static HomeDelegator provideDelegator() {
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideDelegator());
  }

  private static final class InstanceHolder {
    private static final HomeModule_ProvideDelegatorFactory INSTANCE = new HomeModule_ProvideDelegatorFactory();
  }
}
