/*
 * Produces DataExportDelegator objects without dependencies: create() returns a single shared
 * factory, and get() delegates to newInstance(), which constructs a new delegator every time.
 */
package com.calvevik.one.settings.ui.dataExport;

import dagger.internal.Factory;

public final class DataExportDelegator_Factory implements Factory<DataExportDelegator> {
    @Override
    public DataExportDelegator get() {
        return newInstance();
    }

    public static DataExportDelegator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DataExportDelegator newInstance() {
        return new DataExportDelegator();
    }

    /**
     * Holds the lone factory, created on first access.
     */
    private static final class InstanceHolder {
        private static final DataExportDelegator_Factory INSTANCE = new DataExportDelegator_Factory();
    }
}
