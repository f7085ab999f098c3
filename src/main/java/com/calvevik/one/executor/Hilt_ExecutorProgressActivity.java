/*
 * Base class for ExecutorProgressActivity that wires it into Hilt injection. Construction
 * registers a context-available listener, and when ComponentActivity signals that during creation,
 * the listener calls inject(), which casts the activity component to
 * ExecutorProgressActivity_GeneratedInjector and injects the subclass once. The component comes
 * from an ActivityComponentManager built lazily on first use.
 */
package com.calvevik.one.executor;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExecutorProgressActivity extends ComponentActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ExecutorProgressActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Same setup as the no-argument constructor, but the layout id is passed on to
   * ComponentActivity's layout-taking constructor.
   */
  Hilt_ExecutorProgressActivity(int contentLayoutId) {
    super(contentLayoutId);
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
    // Double-checked locking on the volatile field ensures that concurrent first calls create only
    // one manager.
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
    // Wrapping the superclass factory lets this activity's view models be built through the
    // injection component, with the original factory kept as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag stops a second injection if the listener fires again; the cast to
    // ExecutorProgressActivity holds only when this object is that subclass.
    if (!injected) {
      injected = true;
      ((ExecutorProgressActivity_GeneratedInjector) generatedComponent()).injectExecutorProgressActivity((ExecutorProgressActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
