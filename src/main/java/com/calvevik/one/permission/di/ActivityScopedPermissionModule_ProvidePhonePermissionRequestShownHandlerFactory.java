/*
 * Dagger factory for the IPhonePermissionRequestShownHandler binding. Each get() resolves a
 * Context and delegates to providePhonePermissionRequestShownHandler on the module's INSTANCE
 * singleton. create() wraps the Context provider, and the static method can be called directly
 * with a Context that is already known.
 */
package com.calvevik.one.permission.di;

import android.content.Context;

import com.calvevik.one.permission.IPhonePermissionRequestShownHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ActivityScopedPermissionModule_ProvidePhonePermissionRequestShownHandlerFactory implements Factory<IPhonePermissionRequestShownHandler> {
    private final Provider<Context> activityProvider;

    public ActivityScopedPermissionModule_ProvidePhonePermissionRequestShownHandlerFactory(
            Provider<Context> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public IPhonePermissionRequestShownHandler get() {
        // Nothing is cached here, so each call asks the module again with a freshly resolved
        // Context.
        return providePhonePermissionRequestShownHandler(activityProvider.get());
    }

    public static ActivityScopedPermissionModule_ProvidePhonePermissionRequestShownHandlerFactory create(
            Provider<Context> activityProvider) {
        return new ActivityScopedPermissionModule_ProvidePhonePermissionRequestShownHandlerFactory(activityProvider);
    }

    public static IPhonePermissionRequestShownHandler providePhonePermissionRequestShownHandler(
            Context activity) {
        // A null result from the module method makes checkNotNullFromProvides throw rather than
        // hand a null handler to the observer that needs it.
        return Preconditions.checkNotNullFromProvides(ActivityScopedPermissionModule.INSTANCE.providePhonePermissionRequestShownHandler(activity));
    }
}
