/*
 * Connects dependency injection to the data-capture activity. The constructor registers a
 * listener, and once the activity has a context that listener calls inject(). inject() fetches the
 * component from a lazily built ActivityComponentManager, casts it to
 * DataCapActivity_GeneratedInjector and passes in this instance cast to DataCapActivity. The
 * manager is built at most once under a lock, and generatedComponent(), componentManager() and
 * inject() all use it. The default ViewModel factory is replaced by one from
 * DefaultViewModelFactories, which receives the superclass factory as its delegate.
 */
package com.calvevik.one.datacap.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calvevik.one.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DataCapActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in activityComponentManager() makes the fully
     * built manager visible to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes sure the listener injects only once, even if the context becomes available more than
     * once.
     */
    private boolean injected = false;

    Hilt_DataCapActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                // Injection waits for this callback because the component needs a context, and the
                // activity has none while it is being constructed.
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
            // The flag is set before the injector runs, so a later call returns at once even if
            // this one throws.
            injected = true;
            ((DataCapActivity_GeneratedInjector) generatedComponent()).injectDataCapActivity(UnsafeCasts.<DataCapActivity>unsafeCast(this));
        }
    }

    /**
     * Lazily initialize the {@link ActivityComponentManager}.
     */
    public final ActivityComponentManager activityComponentManager() {
        // The first check skips the lock once the manager exists; the second check, inside the
        // lock, stops two threads that both passed the first check from creating two managers.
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
