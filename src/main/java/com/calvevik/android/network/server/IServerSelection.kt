package com.calvevik.android.network.server

import android.content.Context
import com.calvevik.network.ping.PingType

interface IServerSelection {
    /**
     * Loads the server list from [serverListUrl], pings each server and returns the one with the
     * lowest average round trip time; null when the list is empty or no server answers.
     */
    suspend fun serverSelection(serverListUrl: String): Server?

    companion object Factory {
        fun newInstance(context: Context): IServerSelection = ServerSelection(PingType.Alternative)
    }
}
