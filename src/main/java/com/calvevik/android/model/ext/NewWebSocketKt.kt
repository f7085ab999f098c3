package com.calvevik.android.model.ext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

/**
 * Opens a WebSocket whose callbacks are set in [init].
 */
fun OkHttpClient.newWebSocket(request: Request, init: WebSocketListener.() -> Unit): WebSocket =
    newWebSocket(request, WebSocketListener().apply(init))
