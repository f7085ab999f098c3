/*
 * Connects dependency injection to the definitions activity. A listener added in the constructor
 * calls inject() once the activity has a context. inject() casts the component to
 * DefinitionsActivity_GeneratedInjector and injects this instance as a DefinitionsActivity. The
 * component comes from an ActivityComponentManager that is created lazily, at most once, under
 * componentManagerLock, and generatedComponent(), componentManager() and inject() share it.
 * getDefaultViewModelProviderFactory() wraps the superclass factory with one from
 * DefaultViewModelFactories.
 */
package com.calvevik.one.definitions.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calvevik.one.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DefinitionsActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager assigned inside the lock is seen fully built by threads reading
     * it without the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * One-shot guard, so repeated context callbacks do not inject the fields a second time.
     */
    private boolean injected = false;

    Hilt_DefinitionsActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                // Runs here rather than in the constructor because building the component needs a
                // context.
                inject();
            }
        });
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector call, so even an injection that fails is not retried.
            injected = true;
            ((DefinitionsActivity_GeneratedInjector) generatedComponent()).injectDefinitionsActivity(UnsafeCasts.<DefinitionsActivity>unsafeCast(this));
        }
    }

    /**
     * Lazily initialize the {@link ActivityComponentManager}.
     */
    public final ActivityComponentManager activityComponentManager() {
        // Double-checked locking: the outer test avoids taking the lock after creation, and the
        // inner test keeps a racing thread from replacing a manager another thread already built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
