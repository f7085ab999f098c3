/*
 * Contract for resolving a test server from a server list URL; may block.
 */
package com.calvevik.one.speed_test_runner.serverManager

import com.calvevik.android.network.server.Server

interface ServerManager {
    @Throws(InterruptedException::class)
    fun getHost(serverListUrl: String?): Server?
}
