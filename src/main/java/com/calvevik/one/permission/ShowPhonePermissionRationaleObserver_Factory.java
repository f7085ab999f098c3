/*
 * Dagger factory for ShowPhonePermissionRationaleObserver. Each get() takes a Context from the
 * provider named for the activity and builds a new observer through newInstance(). create() wraps
 * the provider without resolving it.
 */
package com.calvevik.one.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ShowPhonePermissionRationaleObserver_Factory implements Factory<ShowPhonePermissionRationaleObserver> {
    private final Provider<Context> activityProvider;

    public ShowPhonePermissionRationaleObserver_Factory(Provider<Context> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ShowPhonePermissionRationaleObserver get() {
        // The Context is resolved at call time, so each observer gets whatever the provider
        // returns then.
        return newInstance(activityProvider.get());
    }

    public static ShowPhonePermissionRationaleObserver_Factory create(
            Provider<Context> activityProvider) {
        return new ShowPhonePermissionRationaleObserver_Factory(activityProvider);
    }

    public static ShowPhonePermissionRationaleObserver newInstance(Context activity) {
        return new ShowPhonePermissionRationaleObserver(activity);
    }
}
