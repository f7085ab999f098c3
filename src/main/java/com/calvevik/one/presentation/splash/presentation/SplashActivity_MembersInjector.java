/*
 * Fills a SplashActivity's fields from four providers. The screen navigator and permission state
 * store go into BaseActivity fields through BaseActivity_MembersInjector. Then sdk and
 * errorReporter are assigned directly to SplashActivity's own fields. Providers are stored
 * unresolved and asked once each, in that order, per injectMembers call.
 */
package com.calvevik.one.presentation.splash.presentation;

import com.calvevik.android.SKSdk;
import com.calvevik.one.core.base.BaseActivity_MembersInjector;
import com.calvevik.one.core.model.state.permission.PermissionStateStore;
import com.calvevik.one.core.navigation.ScreenNavigator;
import com.calvevik.one.error_reporter.ErrorReporter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ScreenNavigator> screenNavigatorProvider;

  private final Provider<PermissionStateStore> permissionStateStoreProvider;

  private final Provider<SKSdk> sdkProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Keeps the providers without calling get, so building the injector resolves no dependency.
   */
  public SplashActivity_MembersInjector(Provider<ScreenNavigator> screenNavigatorProvider, Provider<PermissionStateStore> permissionStateStoreProvider, Provider<SKSdk> sdkProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.permissionStateStoreProvider = permissionStateStoreProvider;
    this.sdkProvider = sdkProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<ScreenNavigator> screenNavigatorProvider, Provider<PermissionStateStore> permissionStateStoreProvider, Provider<SKSdk> sdkProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new SplashActivity_MembersInjector(screenNavigatorProvider, permissionStateStoreProvider, sdkProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields come first, so SplashActivity's own fields are set only after its
    // BaseActivity part is filled.
    BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorProvider.get());
    BaseActivity_MembersInjector.injectPermissionStateStore(instance, permissionStateStoreProvider.get());
    injectSdk(instance, sdkProvider.get());
    // If errorReporterProvider.get throws, the base fields and sdk are already set and
    // errorReporter stays unset.
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  /**
   * Public and static, so one field can be set without an injector instance. The direct assignment
   * needs sdk to be visible from this package.
   */
  @InjectedFieldSignature("com.calvevik.one.presentation.splash.presentation.SplashActivity.sdk")
  public static void injectSdk(SplashActivity instance, SKSdk sdk) {
    instance.sdk = sdk;
  }

  @InjectedFieldSignature("com.calvevik.one.presentation.splash.presentation.SplashActivity.errorReporter")
  public static void injectErrorReporter(SplashActivity instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
