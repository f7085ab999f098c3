/*
 * Base for MainActivity2 that lets Hilt inject its members; inject casts this to MainActivity2, so
 * the concrete instance must be one. The constructor registers a listener that calls inject once
 * the activity's context is available. inject reaches the activity component through a lazily
 * built ActivityComponentManager, which also backs generatedComponent and componentManager. The
 * default ViewModel factory is wrapped so Hilt can supply view models.
 */
package com.calvevik.one.presentation.main2.activity;

import android.content.Context;

public abstract class Hilt_MainActivity2 extends com.calvevik.one.core.base.BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so that a manager assigned inside the synchronized block is seen fully built by
   * threads taking the unlocked fast path.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject so members are injected at most once, even if the context listener fires more
   * than once.
   */
  private boolean injected = false;
  Hilt_MainActivity2() {
    super();

    _initHiltInternal();
  }
  private void _initHiltInternal() {

    // Injection waits for the context because the component cannot be built before it exists;
    // injecting inside the constructor would be too early.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  public final Object generatedComponent() {

    return getComponentManager().generatedComponent();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call to inject during injection does
      // nothing.
      injected = true;
      ((MainActivity2_GeneratedInjector) generatedComponent()).injectMainActivity2((MainActivity2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }


  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed along so that view models Hilt does not handle still get
    // created by it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
