/*
 * Dagger factory for PermissionCheckHelper, which takes no dependencies. Each get() builds a fresh
 * helper, while create() always returns the one shared factory.
 */
package com.calvevik.one.permission;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PermissionCheckHelper_Factory implements Factory<PermissionCheckHelper> {
    @Override
    public PermissionCheckHelper get() {
        return newInstance();
    }

    public static PermissionCheckHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PermissionCheckHelper newInstance() {
        return new PermissionCheckHelper();
    }

    // The holder creates the shared factory on first use of create(), and JVM class initialization
    // makes that creation thread-safe.
    private static final class InstanceHolder {
        private static final PermissionCheckHelper_Factory INSTANCE = new PermissionCheckHelper_Factory();
    }
}
