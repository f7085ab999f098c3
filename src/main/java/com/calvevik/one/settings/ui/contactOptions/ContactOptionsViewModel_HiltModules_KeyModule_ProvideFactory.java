/*
 * Hands the ContactOptionsViewModel key string from KeyModule.provide() to Dagger as a Factory,
 * with one instance shared by every create() caller.
 */
package com.calvevik.one.settings.ui.contactOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ContactOptionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is built the first time create() loads this class.
   */
  private static final class InstanceHolder {
    private static final ContactOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
