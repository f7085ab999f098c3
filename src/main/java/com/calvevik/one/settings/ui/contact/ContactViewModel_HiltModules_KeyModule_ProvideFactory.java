/*
 * Supplies, as one shared Dagger Factory, the String from
 * ContactViewModel_HiltModules.KeyModule.provide(), and rejects a null result with a
 * NullPointerException.
 */
package com.calvevik.one.settings.ui.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder builds the single instance when create() first touches it, so class initialization
   * runs it only once.
   */
  private static final class InstanceHolder {
    private static final ContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
