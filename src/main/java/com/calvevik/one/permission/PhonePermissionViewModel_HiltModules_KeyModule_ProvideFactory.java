/*
 * Dagger factory around KeyModule.provide. Both get and the static provide return the
 * PhonePermissionViewModel key, and create returns one shared instance from the lazily loaded
 * InstanceHolder.
 */
package com.calvevik.one.permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhonePermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhonePermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the provides method returns null, this throws instead of letting null reach the key set.
    return Preconditions.checkNotNullFromProvides(PhonePermissionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhonePermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhonePermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
