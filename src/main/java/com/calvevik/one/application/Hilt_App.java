/*
 * Creates the app-wide SingletonC through an ApplicationComponentManager, which builds it on first
 * request and then reuses it. The application is injected once, before BaseApplication's onCreate
 * runs.
 */
package com.calvevik.one.application;

import com.calvevik.one.core.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManager {
  // Guards against injecting the application more than once.
  private boolean injected = false;
  /**
   * The supplier passes this application as the ApplicationContextModule context, so the root
   * component can provide it as the application Context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  public GeneratedComponentManager componentManager() {
    return applicationComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return applicationComponentManager().generatedComponent();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes first so that injected fields are already set when BaseApplication.onCreate
    // uses them.
    hiltInternalInject();
    super.onCreate();
  }

  public final ApplicationComponentManager applicationComponentManager() {
    return componentManager;
  }
}
