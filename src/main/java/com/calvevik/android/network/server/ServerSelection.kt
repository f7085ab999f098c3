/*
 * Picks the server for a test by fetching the server list through the API client, pinging each
 * host with a pinger of the configured type and keeping the host with the lowest average round
 * trip time.
 */
package com.calvevik.android.network.server

import com.calvevik.android.model.PacketInfo
import com.calvevik.android.model.RoundTripTime
import com.calvevik.android.model.Score
import com.calvevik.android.network.client.ApiClient
import com.calvevik.android.util.BaseUrl
import com.calvevik.network.ping.PingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ping.ListPingSummary

internal class ServerSelection(
    private val pingType: PingType,
    private val client: ApiClient = ApiClient(),
) : IServerSelection {

    override suspend fun serverSelection(serverListUrl: String): Server? = withContext(Dispatchers.IO) {
        val servers = try {
            // A failed request and a null body both give an empty list, so the result is then null
            // rather than an exception.
            client.service.loadServerListAsync(BaseUrl.of(serverListUrl)).body().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
        // Servers are pinged one after another; any without an average is dropped first, so the !!
        // below never throws. Averages of 40 and 25 pick the 25 server.
        servers.map { score(it) }
            .filter { it.roundTripTime?.average != null }
            .minByOrNull { it.roundTripTime?.average!! }
            ?.server
    }

    private fun score(server: Server): Score {
        val summary = ListPingSummary(pingType.createPinger().ping(server.hostname))
        return Score(
            server,
            PacketInfo(summary.sentCount, summary.receivedCount, summary.lossPercent),
            RoundTripTime(
                summary.averageTime,
                summary.averageTime?.let { summary.minTime },
                summary.averageTime?.let { summary.maxTime },
            ),
        )
    }
}
