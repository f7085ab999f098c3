/*
 * Adapts OkHttp's abstract WebSocket listener so that each event is handled by a lambda set after
 * construction. Each override forwards its arguments to the stored lambda of the same event, and
 * the setter of that name replaces it. An event with no lambda set is dropped, and a lambda set
 * after its event has fired never sees that event.
 */
package com.calvevik.android.model.ext

import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

class WebSocketListener : okhttp3.WebSocketListener() {

  /**
   * Each holder starts null and keeps only the last lambda given, so calling a setter twice
   * replaces the handler rather than adding a second one.
   */
  private var _onClosed: ((WebSocket, Int, String) -> Unit)? = null
  private var _onClosing: ((WebSocket, Int, String) -> Unit)? = null
  private var _onFailure: ((WebSocket, Throwable, Response?) -> Unit)? = null
  private var _onMessageBytes: ((WebSocket, ByteString) -> Unit)? = null
  private var _onMessageText: ((WebSocket, String) -> Unit)? = null
  private var _onOpen: ((WebSocket, Response) -> Unit)? = null

  override fun onClosed(
    webSocket: WebSocket,
    code: Int,
    reason: String
  ) {
    _onClosed?.invoke(webSocket, code, reason)
  }

  override fun onClosing(
    webSocket: WebSocket,
    code: Int,
    reason: String
  ) {
    _onClosing?.invoke(webSocket, code, reason)
  }

  override fun onFailure(
    webSocket: WebSocket,
    t: Throwable,
    response: Response?
  ) {
    _onFailure?.invoke(webSocket, t, response)
  }

  /**
   * Text frames and binary frames arrive through two onMessage overloads and go to separate
   * handlers, onMessageText and onMessageBytes.
   */
  override fun onMessage(
    webSocket: WebSocket,
    text: String
  ) {
    _onMessageText?.invoke(webSocket, text)
  }

  override fun onMessage(
    webSocket: WebSocket,
    bytes: ByteString
  ) {
    _onMessageBytes?.invoke(webSocket, bytes)
  }

  override fun onOpen(
    webSocket: WebSocket,
    response: Response
  ) {
    _onOpen?.invoke(webSocket, response)
  }

  /**
   * These setters share names with the overrides above and are told apart by their single lambda
   * parameter, so they can be used in trailing-lambda style.
   */
  fun onClosed(listener: (WebSocket, Int, String) -> Unit) {
    _onClosed = listener
  }

  fun onClosing(listener: (WebSocket, Int, String) -> Unit) {
    _onClosing = listener
  }

  fun onFailure(listener: (WebSocket, Throwable, Response?) -> Unit) {
    _onFailure = listener
  }

  fun onMessageBytes(listener: (WebSocket, ByteString) -> Unit) {
    _onMessageBytes = listener
  }

  fun onMessageText(listener: (WebSocket, String) -> Unit) {
    _onMessageText = listener
  }

  fun onOpen(listener: (WebSocket, Response) -> Unit) {
    _onOpen = listener
  }
}
