/*
 * Injects dependencies into PhonePermissionActivity through Hilt, directly on AppCompatActivity.
 * Both constructors, including the one taking a content layout id, register a listener that calls
 * inject() once the activity has a context. inject() asks the activity component to fill the
 * subclass's members, at most once. A single ActivityComponentManager, built lazily under a lock,
 * backs generatedComponent(), componentManager() and inject(). The default view-model factory is
 * wrapped so that Hilt view models resolve through it.
 */
package com.calvevik.one.permission;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PhonePermissionActivity extends AppCompatActivity implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set on the first inject(), so that repeated context-available callbacks do not inject again.
     */
    private boolean injected = false;

    Hilt_PhonePermissionActivity() {
        _initHiltInternal();
    }

    /**
     * Passes the layout id to AppCompatActivity and still registers the injection listener, so
     * neither constructor skips injection.
     */
    Hilt_PhonePermissionActivity(int contentLayoutId) {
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

    /**
     * @return The component managing injecting the given activity.
     */
    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * @return The activity component held by this activity
     */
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
            // The flag is set before the injector runs, so a re-entrant call during injection is
            // ignored.
            injected = true;
            ((PhonePermissionActivity_GeneratedInjector) generatedComponent()).injectPhonePermissionActivity((PhonePermissionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked locking on a volatile field: after the first creation, callers skip the
        // lock, and only one manager is ever stored.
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
