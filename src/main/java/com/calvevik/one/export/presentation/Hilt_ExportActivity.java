/*
 * Base class for ExportActivity, built on BaseActivity, that performs Hilt field injection.
 * Construction adds a context-available listener whose callback runs inject(); that method
 * resolves the activity component through getActivityComponentManager, casts it to
 * ExportActivity_GeneratedInjector and injects the cast subclass. The component manager is built
 * once on demand and shared by generatedComponent and componentManager.
 */
package com.calvevik.one.export.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calvevik.one.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExportActivity extends BaseActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ExportActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // The first check skips the lock once the manager exists; the second, inside the lock, keeps
    // two racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return getActivityComponentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wrapping the superclass factory lets this activity's view models be created through the
    // injection component, with the original factory as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ExportActivity_GeneratedInjector) generatedComponent()).injectExportActivity((ExportActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
