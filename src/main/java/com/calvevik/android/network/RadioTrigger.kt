/*
 * Downloads a small or large file only when the device is on neither Wi-Fi nor Ethernet, then
 * pauses two seconds. The Retrofit service is built by default on the short-timeout httpClient.
 * Every exception thrown along the way is swallowed, so poke never fails its caller.
 */
package com.calvevik.android.network

import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.util.BaseUrl
import kotlinx.coroutines.delay
import retrofit2.Retrofit

internal class RadioTrigger(
    private val service: DownloadService = Retrofit.Builder()
        .client(httpClient)
        .baseUrl(BaseUrl.of(BASE_URL))
        .build()
        .create(DownloadService::class.java),
    private val connectivityStatus: IConnectivityStatus
) : IRadioTrigger {

    override suspend fun poke(big: Boolean) {
        try {
            if (connectivityStatus.isConnectedWifi) return
            if (connectivityStatus.isConnectedEthernet) return
            val fileName = if (big) BIG_FILE_NAME else FILE_NAME
            service.download(fileName)
            // Runs only after the download succeeds, because an exception from the download jumps
            // straight to the catch and skips the wait.
            delay(WAIT_FOR_RADIO_TO_WAKEUP)

            "networkState downloaded $fileName"
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    companion object {
        /**
         * Seconds, used by httpClient for both the read and the connect timeout.
         */
        const val TIMEOUT = 3L
        const val BASE_URL = "https://calvevik-cdn.com/speedtest/"
        const val FILE_NAME = "10KB.bin"
        const val BIG_FILE_NAME = "2000KB.bin"
        /**
         * Milliseconds, so two seconds.
         */
        const val WAIT_FOR_RADIO_TO_WAKEUP = 2_000L
    }
}
