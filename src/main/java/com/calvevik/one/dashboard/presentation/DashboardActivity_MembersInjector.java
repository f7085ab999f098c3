/*
 * Dagger members injector for DashboardActivity. It holds three providers, and in injectMembers it
 * fills the two fields DashboardActivity inherits from BaseActivity through
 * BaseActivity_MembersInjector, then fills its own store field.
 */
package com.calvevik.one.dashboard.presentation;

import com.calvevik.android.model.state.ILocalStore;
import com.calvevik.one.core.base.BaseActivity_MembersInjector;
import com.calvevik.one.core.model.state.permission.PermissionStateStore;
import com.calvevik.one.core.navigation.ScreenNavigator;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<ScreenNavigator> screenNavigatorProvider;

  private final Provider<PermissionStateStore> permissionStateStoreProvider;

  private final Provider<ILocalStore> storeProvider;

  /**
   * The providers are kept rather than their values, so each injectMembers call asks them again.
   */
  public DashboardActivity_MembersInjector(Provider<ScreenNavigator> screenNavigatorProvider, Provider<PermissionStateStore> permissionStateStoreProvider, Provider<ILocalStore> storeProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.permissionStateStoreProvider = permissionStateStoreProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<DashboardActivity> create(Provider<ScreenNavigator> screenNavigatorProvider, Provider<PermissionStateStore> permissionStateStoreProvider, Provider<ILocalStore> storeProvider) {
    return new DashboardActivity_MembersInjector(screenNavigatorProvider, permissionStateStoreProvider, storeProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The inherited fields are set first, then the subclass's own field; each provider is asked
    // once per call.
    BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPermissionStateStore(instance, permissionStateStoreProvider.get());
    injectStore(instance, storeProvider.get());
  }

  /**
   * Assigns the store field directly, so that field must not be private; the annotation names the
   * field this method writes.
   */
  @InjectedFieldSignature("com.calvevik.one.dashboard.presentation.DashboardActivity.store")
  public static void injectStore(DashboardActivity instance, ILocalStore store) {
    instance.store = store;
  }
}
