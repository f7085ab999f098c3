/*
 * Dagger factory for the IPhonePermissionRequestHelper binding. On each get() it resolves a
 * Context from the provider and passes it to providePhonePermissionRequestHelper on the module's
 * INSTANCE singleton. The module's result is checked for null before it is returned.
 */
package com.calvevik.one.permission.di;

import android.content.Context;

import com.calvevik.one.permission.IPhonePermissionRequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ActivityScopedPermissionModule_ProvidePhonePermissionRequestHelperFactory implements Factory<IPhonePermissionRequestHelper> {
    private final Provider<Context> activityProvider;

    public ActivityScopedPermissionModule_ProvidePhonePermissionRequestHelperFactory(
            Provider<Context> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public IPhonePermissionRequestHelper get() {
        // A new Context is requested on each call, and no result is cached here.
        return providePhonePermissionRequestHelper(activityProvider.get());
    }

    public static ActivityScopedPermissionModule_ProvidePhonePermissionRequestHelperFactory create(
            Provider<Context> activityProvider) {
        return new ActivityScopedPermissionModule_ProvidePhonePermissionRequestHelperFactory(activityProvider);
    }

    public static IPhonePermissionRequestHelper providePhonePermissionRequestHelper(
            Context activity) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null helper.
        return Preconditions.checkNotNullFromProvides(ActivityScopedPermissionModule.INSTANCE.providePhonePermissionRequestHelper(activity));
    }
}
