/*
 * Creates GetContactOptionsUseCase objects, which take no constructor arguments; create() hands
 * back one shared factory object, and each get() call makes a new use case.
 */
package com.calvevik.one.settings.ui.contactOptions.domain;

import dagger.internal.Factory;

public final class GetContactOptionsUseCase_Factory implements Factory<GetContactOptionsUseCase> {
    @Override
    public GetContactOptionsUseCase get() {
        return newInstance();
    }

    public static GetContactOptionsUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GetContactOptionsUseCase newInstance() {
        return new GetContactOptionsUseCase();
    }

    /**
     * JVM class loading builds INSTANCE once, on first access through create().
     */
    private static final class InstanceHolder {
        private static final GetContactOptionsUseCase_Factory INSTANCE = new GetContactOptionsUseCase_Factory();
    }
}
