/*
 * Dagger factory for the view-model key string. One instance is kept in a holder class that loads
 * on first use, and provide delegates to KeyModule.provide and checks that the result is not null.
 */
package com.calvevik.one.dashboard.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DashboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
