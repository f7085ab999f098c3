/*
 * Asks a remote service over a WebSocket whether a unit is ready, and reports the result to a
 * listener. The client, the authenticated URL, the request and the JSON status message are built
 * once at construction and reused by every checkStatus call. Without a unit id, checkStatus
 * reports an unregistered error and opens no socket. Otherwise it sends the status message once
 * the socket opens, turns the reply into OK-with-actions or an error code, then closes the socket.
 */
package com.calvevik.android.model

import com.google.gson.Gson
import com.calvevik.android.model.domain.UnitData
import com.calvevik.android.model.dto.request.StatusRequest
import com.calvevik.android.model.dto.response.StatusResponse
import com.calvevik.android.model.ext.newWebSocket
import com.calvevik.android.network.AuthRedactingLogger

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.calvevik.android.util.BaseUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.logging.HttpLoggingInterceptor

import okhttp3.ConnectionSpec

class StatusCheckClient(
    token: String?,
    private val unitId: Int?
) : IStatusCheck {
    private val tag = StatusCheckClient::class.java.simpleName

    /**
     * Connect and read each time out after 30 seconds, and only MODERN_TLS specs are allowed.
     * BODY-level logging writes headers and bodies through AuthRedactingLogger.
     */
    private val client =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .addInterceptor(getLogger()).build()

    /**
     * The token goes into the auth query parameter once, so a different token needs a new client
     * instance.
     */
    private val url =
        BaseUrl.of("https://trigger-testing-api.example/").toHttpUrl().newBuilder()
            .addQueryParameter("auth", token.toString())
            .build()

    private val request =
        Request.Builder()
            .url(url)
            .addHeader("Connection", "close")
            .build()
    private var socket: WebSocket? = null
    private var listener: IStatusCheck.Listener? = null

    /**
     * Serialized once per instance; Locale.ROOT keeps the lowercase mapping locale-independent, so
     * STATUS always becomes "status".
     */
    private val statusRequest =
        Gson().toJson(
            StatusRequest(
                action = MessageType.STATUS.name.lowercase(Locale.ROOT),
                data = UnitData(unitId)
            )
        )

    private fun getLogger(): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor(AuthRedactingLogger)
        logger.setLevel(HttpLoggingInterceptor.Level.BODY)
        return logger
    }

    override suspend fun checkStatus(listener: IStatusCheck.Listener?) {
        // With no unit id there is nothing to query, so the error is reported directly without any
        // network call.
        if (unitId == null) {
            listener?.status(IStatusCheck.Status.STATUS_ERROR,
                ErrorCode.TT_UNREGISTERED
            )
            this.listener = null
            return
        }
        client.newWebSocket(request) {
            onOpen { webSocket, _ ->
                socket = webSocket
                // Sending waits for onOpen because the socket cannot carry the request before the
                // handshake completes.
                webSocket.send(statusRequest)
            }
            // Handshake or transport failures report a bare STATUS_ERROR with no error code.
            onFailure { _, _, _ ->
                listener?.status(
                    IStatusCheck.Status.STATUS_ERROR
                )
                this@StatusCheckClient.listener = null
            }
            // Echoes the server's close code and reason, then cancels to drop the connection
            // without waiting further.
            onClosing { webSocket, code, reason ->
                webSocket.close(code, reason)
                webSocket.cancel()
            }
            // Each text frame is decoded as a StatusResponse. An error takes precedence, then
            // ready == true; a ready value of false or null yields TT_NOT_READY. A missing
            // responseData reports nothing, but the socket is still closed.
            onMessageText { webSocket, text ->
                val responseBody = Gson().fromJson(text, StatusResponse::class.java)
                responseBody.responseData?.let { response ->
                    if (response.error != null) {
                        response.error?.let { error ->
                            if (error.violations?.firstOrNull()?.code == ERROR_UNRECOGNISED_UNIT) {
                                listener?.status(
                                    IStatusCheck.Status.STATUS_ERROR,
                                    ErrorCode.TT_UNRECOGNISED_UNIT
                                )
                            } else {
                                listener?.status(
                                    IStatusCheck.Status.STATUS_ERROR
                                )
                            }
                        }
                    } else if (response.ready == true) {
                        listener?.status(
                            IStatusCheck.Status.STATUS_OK,
                            actions = response.actions
                        )
                    } else {
                        listener?.status(
                            IStatusCheck.Status.STATUS_ERROR,
                            ErrorCode.TT_NOT_READY
                        )
                    }
                }
                this@StatusCheckClient.listener = null
                // 1000 is the WebSocket normal-closure code, ending the exchange after a single
                // reply.
                webSocket.close(1000, null)
            }
        }
    }

    companion object {
        /**
         * Violation code that selects TT_UNRECOGNISED_UNIT instead of a generic error.
         */
        private const val ERROR_UNRECOGNISED_UNIT = "UNRECOGNISED_UNIT"
    }

}
