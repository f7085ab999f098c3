/*
 * Builds ContactOptionsDelegator objects, which need no dependencies; create() always returns the
 * same factory object, while get() constructs a new delegator on each call.
 */
package com.calvevik.one.settings.ui.contactOptions;

import dagger.internal.Factory;

public final class ContactOptionsDelegator_Factory implements Factory<ContactOptionsDelegator> {
    @Override
    public ContactOptionsDelegator get() {
        return newInstance();
    }

    public static ContactOptionsDelegator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ContactOptionsDelegator newInstance() {
        return new ContactOptionsDelegator();
    }

    /**
     * Loaded only when create() first runs, so INSTANCE is built once, on demand.
     */
    private static final class InstanceHolder {
        private static final ContactOptionsDelegator_Factory INSTANCE = new ContactOptionsDelegator_Factory();
    }
}
