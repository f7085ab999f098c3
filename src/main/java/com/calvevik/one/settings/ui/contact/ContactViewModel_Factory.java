/*
 * Hands out ContactViewModel objects that need no dependencies: create() returns the one shared
 * factory, and each get() or newInstance() call builds a new view model.
 */
package com.calvevik.one.settings.ui.contact;

import dagger.internal.Factory;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
    @Override
    public ContactViewModel get() {
        return newInstance();
    }

    public static ContactViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ContactViewModel newInstance() {
        return new ContactViewModel();
    }

    /**
     * This class loads only on first use, so the single factory is created lazily and exactly
     * once.
     */
    private static final class InstanceHolder {
        private static final ContactViewModel_Factory INSTANCE = new ContactViewModel_Factory();
    }
}
