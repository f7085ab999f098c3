/*
 * Fills the fields of a MainActivity. Each injectMembers call asks every provider once and writes
 * the result directly into the activity. The screen navigator and permission state store go first,
 * into BaseActivity fields, through BaseActivity_MembersInjector. After them come MainActivity's
 * own sdk field and its two phone permission observers. The static inject methods can also be
 * called on their own to set a single field.
 */
package com.calvevik.one.presentation.main;

import com.calvevik.android.SKSdk;
import com.calvevik.one.core.base.BaseActivity_MembersInjector;
import com.calvevik.one.core.model.state.permission.PermissionStateStore;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.permission.ShowPhonePermissionRationaleObserver;
import com.calvevik.one.permission.ShowPhonePermissionRequestObserver;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Holds providers, not values, so each injectMembers call gets values from the graph, limited by
 * each binding's scope.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ScreenNavigator> screenNavigatorProvider;

  private final Provider<PermissionStateStore> permissionStateStoreProvider;

  private final Provider<SKSdk> sdkProvider;

  private final Provider<ShowPhonePermissionRationaleObserver> showPhonePermissionRationaleObserverProvider;

  private final Provider<ShowPhonePermissionRequestObserver> showPhonePermissionRequestObserverProvider;

  /**
   * Stores the five providers without calling them, so building the injector resolves nothing.
   */
  public MainActivity_MembersInjector(Provider<ScreenNavigator> screenNavigatorProvider, Provider<PermissionStateStore> permissionStateStoreProvider, Provider<SKSdk> sdkProvider, Provider<ShowPhonePermissionRationaleObserver> showPhonePermissionRationaleObserverProvider, Provider<ShowPhonePermissionRequestObserver> showPhonePermissionRequestObserverProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.permissionStateStoreProvider = permissionStateStoreProvider;
    this.sdkProvider = sdkProvider;
    this.showPhonePermissionRationaleObserverProvider = showPhonePermissionRationaleObserverProvider;
    this.showPhonePermissionRequestObserverProvider = showPhonePermissionRequestObserverProvider;
  }

  /**
   * Static factory with the same arguments as the constructor. It returns a new injector on every
   * call.
   */
  public static MembersInjector<MainActivity> create(Provider<ScreenNavigator> screenNavigatorProvider, Provider<PermissionStateStore> permissionStateStoreProvider, Provider<SKSdk> sdkProvider, Provider<ShowPhonePermissionRationaleObserver> showPhonePermissionRationaleObserverProvider, Provider<ShowPhonePermissionRequestObserver> showPhonePermissionRequestObserverProvider) {
    return new MainActivity_MembersInjector(screenNavigatorProvider, permissionStateStoreProvider, sdkProvider, showPhonePermissionRationaleObserverProvider, showPhonePermissionRequestObserverProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Superclass fields are injected before subclass fields, following Dagger's order of filling a
    // class hierarchy from the base down.
    BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPermissionStateStore(instance, permissionStateStoreProvider.get());
    // Each get runs only at this point. If one provider throws, the fields above it stay set and
    // the fields below it stay unset.
    injectSdk(instance, sdkProvider.get());
    injectShowPhonePermissionRationaleObserver(instance, showPhonePermissionRationaleObserverProvider.get());
    injectShowPhonePermissionRequestObserver(instance, showPhonePermissionRequestObserverProvider.get());
  }

  @InjectedFieldSignature("com.calvevik.one.presentation.main.MainActivity.sdk")
  public static void injectSdk(MainActivity instance, SKSdk sdk) {
    instance.sdk = sdk;
  }

  @InjectedFieldSignature("com.calvevik.one.presentation.main.MainActivity.showPhonePermissionRationaleObserver")
  public static void injectShowPhonePermissionRationaleObserver(MainActivity instance, ShowPhonePermissionRationaleObserver showPhonePermissionRationaleObserver) {
    instance.showPhonePermissionRationaleObserver = showPhonePermissionRationaleObserver;
  }

  @InjectedFieldSignature("com.calvevik.one.presentation.main.MainActivity.showPhonePermissionRequestObserver")
  public static void injectShowPhonePermissionRequestObserver(MainActivity instance, ShowPhonePermissionRequestObserver showPhonePermissionRequestObserver) {
    instance.showPhonePermissionRequestObserver = showPhonePermissionRequestObserver;
  }
}
