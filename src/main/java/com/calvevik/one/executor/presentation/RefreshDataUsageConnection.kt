/*
 * Switches to mobile and looks up the connection name on the IO dispatcher, then updates the model
 * and header before resolving the ISP.
 */
package com.calvevik.one.executor.presentation

import com.calvevik.one.core.model.state.ConnectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExecutorActivity.refreshDataUsageConnection() {
    alertDelegate?.togglePanel(200, false)
    connectionType = ConnectionType.MOBILE
    connectionName = withContext(Dispatchers.IO) { fetchConnectionName() }
    model.updateConnection(connectionType, connectionName)
    headerView?.bind(connectionType, connectionName.toString())
    model.resolveIsp()
}
