/*
 * Resolves a test server synchronously. getHost holds the calling thread with runBlocking while a
 * new server-selection instance picks a server from the given list URL. A null URL yields null
 * without calling serverSelection.
 */
package com.calvevik.one.speed_test_runner.serverManager

import android.content.Context

import com.calvevik.android.network.server.IServerSelection
import com.calvevik.android.network.server.Server

import kotlinx.coroutines.runBlocking

internal class ServerManagerImpl(private val context: Context) : ServerManager {

    private suspend fun fetchServer(serverListUrl: String?): Server? {
        // get server

        return IServerSelection.newInstance(context).run {
            serverListUrl?.let {
                serverSelection(it)
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun getHost(serverListUrl: String?): Server? {
        // Bridges the suspend lookup to callers outside coroutines, holding the thread until it
        // returns.
        return runBlocking {
            fetchServer(serverListUrl)
        }
    }
}
