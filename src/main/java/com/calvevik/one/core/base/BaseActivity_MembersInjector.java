/*
 * Sets BaseActivity's screen navigator and permission state store from their providers.
 * injectMembers takes one value from each provider in turn and passes it to a public static
 * setter, one per field, which writes the field directly.
 */
package com.calvevik.one.core.base;

import com.calvevik.one.core.model.state.permission.PermissionStateStore;
import com.calvevik.one.core.navigation.ScreenNavigator;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ScreenNavigator> screenNavigatorProvider;

  private final Provider<PermissionStateStore> permissionStateStoreProvider;

  public BaseActivity_MembersInjector(Provider<ScreenNavigator> screenNavigatorProvider, Provider<PermissionStateStore> permissionStateStoreProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.permissionStateStoreProvider = permissionStateStoreProvider;
  }

  /**
   * Static factory that mirrors the constructor's argument order.
   */
  public static MembersInjector<BaseActivity> create(Provider<ScreenNavigator> screenNavigatorProvider, Provider<PermissionStateStore> permissionStateStoreProvider) {
    return new BaseActivity_MembersInjector(screenNavigatorProvider, permissionStateStoreProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The navigator is set before the permission store; if a provider's get() throws, the field
    // after it stays unset.
    injectScreenNavigator(instance, screenNavigatorProvider.get());
    injectPermissionStateStore(instance, permissionStateStoreProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.core.base.BaseActivity.screenNavigator")
  public static void injectScreenNavigator(BaseActivity instance, ScreenNavigator screenNavigator) {
    // Direct assignment needs a non-private field; the annotation records which field it is.
    instance.screenNavigator = screenNavigator;
  }

  @InjectedFieldSignature("com.calvevik.one.core.base.BaseActivity.permissionStateStore")
  public static void injectPermissionStateStore(BaseActivity instance, PermissionStateStore permissionStateStore) {
    instance.permissionStateStore = permissionStateStore;
  }
}
