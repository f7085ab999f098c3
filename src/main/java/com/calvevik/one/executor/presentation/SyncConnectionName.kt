/*
 * Rebinds the header only when a name exists, but always updates the model.
 */
package com.calvevik.one.executor.presentation

internal fun ExecutorActivity.syncConnectionName() {
    connectionName?.let { name ->
        headerView?.bind(connectionType, name)
    }
    model.updateConnection(connectionType, connectionName)
}
