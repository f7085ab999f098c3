/*
 * Base class for ExecutorActivity, extending BaseActivity, that connects it to Hilt injection. Its
 * constructor registers a listener so that inject() runs once the activity's context is available;
 * inject() obtains the component from a lazily created ActivityComponentManager, casts it to
 * ExecutorActivity_GeneratedInjector and injects the subclass. The default ViewModel factory is
 * replaced by one from DefaultViewModelFactories that keeps the superclass factory as its
 * delegate.
 */
package com.calvevik.one.executor.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calvevik.one.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExecutorActivity extends BaseActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ExecutorActivity() {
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

  /**
   * Protected so that a subclass can supply a different manager; here it is invoked under the lock
   * in getActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getActivityComponentManager() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting means repeated context callbacks inject only once; the
      // unsafe cast assumes this object is an ExecutorActivity.
      injected = true;
      ((ExecutorActivity_GeneratedInjector) generatedComponent()).injectExecutorActivity((ExecutorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
