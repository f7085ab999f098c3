/*
 * Supplies a fresh AboutViewModel on every get(), through one shared factory object that create()
 * returns; the view model takes no dependencies.
 */
package com.calvevik.one.settings.ui.about;

import dagger.internal.Factory;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
    @Override
    public AboutViewModel get() {
        return newInstance();
    }

    public static AboutViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AboutViewModel newInstance() {
        return new AboutViewModel();
    }

    /**
     * The holder class defers building INSTANCE until create() first touches it, and JVM class
     * initialisation makes that one-time and thread-safe.
     */
    private static final class InstanceHolder {
        private static final AboutViewModel_Factory INSTANCE = new AboutViewModel_Factory();
    }
}
