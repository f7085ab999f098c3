/*
 * Runs one network test (jitter, download or upload) for a unit over a single OkHttp WebSocket and
 * reports progress, completion or errors to a listener. On open, execute sends a status request.
 * The status reply is searched for the action whose task matches this client's test type, and a
 * test request carrying that action's id is sent. Test frames holding percentage_complete then
 * become progress callbacks until a frame containing "finished" triggers onComplete and a normal
 * close. Frames are classified by substring matches on the raw text, and every terminal path
 * clears listener and isRunning so a later execute can start again.
 */
package com.calvevik.android.model.client

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.TTDOWNLOAD
import com.calvevik.android.TTJITTER
import com.calvevik.android.TTUPLOAD
import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.MessageType
import com.calvevik.android.model.TTIdentifiers
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.domain.Action
import com.calvevik.android.model.domain.TestData
import com.calvevik.android.model.domain.UnitData
import com.calvevik.android.model.dto.TTDownloadResultDTO
import com.calvevik.android.model.dto.TTJitterResultDTO
import com.calvevik.android.model.dto.TTUploadResultDTO
import com.calvevik.android.model.dto.request.StatusRequest
import com.calvevik.android.model.dto.request.TestRequest
import com.calvevik.android.model.dto.response.StatusResponse
import com.calvevik.android.model.ext.map
import com.calvevik.android.model.ext.newWebSocket
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.network.AuthRedactingLogger

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.calvevik.android.util.BaseUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The token and unit id are built into the URL and status request when the object is created, so a
 * different unit or token needs a new instance.
 */
class WebSocketClient(
    private val type: TestType,
    private val token: String?,
    private val unitId: Int?,
) {
    /**
     * Set by each execute and nulled on every terminal path, so frames or failures arriving after
     * the end are not reported.
     */
    private var listener: InteractorLifecycleListener<IResult>? = null

    /**
     * Written from execute and cancel on the caller's thread and from OkHttp's WebSocket callback
     * thread, so changes must be visible across threads.
     */
    @Volatile
    private var isRunning: Boolean = false
    /**
     * Assigned from newWebSocket and again in onOpen; cancel checks isInitialized because it may
     * run before any execute.
     */
    private lateinit var socket: WebSocket
    private val tag = WebSocketClient::class.java.simpleName

    private var target: TestTarget? = null

    /**
     * Limited to HTTP/1.1 because the WebSocket handshake is an HTTP/1.1 upgrade; the logger is
     * added as an application interceptor.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .protocols(listOf(Protocol.HTTP_1_1))
        .addInterceptor(getLogger())
        .build()

    /**
     * The token goes in the "auth" query parameter; a null token becomes the text "null" through
     * toString.
     */
    private val url: HttpUrl = BaseUrl.of("https://trigger-testing-api.example/").toHttpUrl().newBuilder()
        .addQueryParameter("auth", token.toString())
        .build()

    /**
     * Built once and reused by every execute on this instance.
     */
    private val request: Request = Request.Builder()
        .url(url)
        .addHeader("Connection", "close")
        .build()

    /**
     * The message type is the enum name lowercased, so STATUS is sent as "status".
     */
    private val statusRequest: String = Gson().toJson(StatusRequest(MessageType.STATUS.name.lowercase(), UnitData(unitId)))

    /**
     * Called once per status reply, with the id of the action chosen by parseStatusResponse.
     */
    private fun createTestRequest(actionID: Int) = Gson().toJson(TestRequest(MessageType.TEST.name.lowercase(), TestData(unitId, actionID)))

    private fun getLogger(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor(AuthRedactingLogger)
        // BODY level logs headers and message bodies, so the URL with its auth parameter goes
        // through AuthRedactingLogger.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }

    // Function to handle responses if the test type is Download
    private fun parseDownloadResponse(text: String) {
        // Missing nested fields become 0.0 in the progress call. For example, a frame without
        // downloadTestData reports (0.0, 0.0).
        val response = Gson().fromJson(text, TTDownloadResultDTO::class.java)
        val percentComplete = response.data?.downloadTestData?.percentageComplete?.toDouble()
        val bytesComplete = response.data?.downloadTestData?.bytesSec?.toDouble()

        // The finish test runs on the raw text rather than a parsed field, so "finished" anywhere
        // in the frame ends the run.
        if (text.contains(FINISHED)) {
            listener?.onComplete(type, response.map())
            // Code 1000 is a normal closure; isRunning is cleared as well so that a later
            // onClosing from the peer is not reported as an error.
            socket.close(1000, null)
            listener = null
            isRunning = false
        } else {
            listener?.onProgress(type, bytesComplete ?: 0.0, percentComplete ?: 0.0)
        }
    }

    // Function to handle responses if the test type is Jitter
    private fun parseJitterResponse(text: String) {
        val response = Gson().fromJson(text, TTJitterResultDTO::class.java)
        val percentComplete = response.data?.jitterTestData?.percentageComplete?.toDouble()
        // For jitter, the latency value is reported in the slot that downloads and uploads use for
        // bytes per second.
        val jitter = response.data?.jitterTestData?.latency?.toDouble()

        if (text.contains(FINISHED)) {
            listener?.onComplete(type, response.map())
            socket.close(1000, null)
            listener = null
            isRunning = false
        } else {
            listener?.onProgress(type, jitter ?: 0.0, percentComplete ?: 0.0)
        }
    }

    // Function to handle responses if the test type is UPLOAD
    private fun parseUploadResponse(text: String) {
        val response = Gson().fromJson(text, TTUploadResultDTO::class.java)
        val percentComplete = response.data?.uploadTestData?.percentageComplete?.toDouble()
        // Same flow as the download parser, read from the upload section of the reply.
        val bytesComplete = response.data?.uploadTestData?.bytesSec?.toDouble()

        if (text.contains(FINISHED)) {
            listener?.onComplete(type, response.map())
            socket.close(1000, null)
            listener = null
            isRunning = false
        } else {
            listener?.onProgress(type, bytesComplete ?: 0.0, percentComplete ?: 0.0)
        }
    }

    // Return action based on current test type
    private fun parseStatusResponse(text: String): Action? {
        // Returns null only when responseData or actions is missing; first throws
        // NoSuchElementException when actions exist but none has the matching task.
        val response = Gson().fromJson(text, StatusResponse::class.java)
        // Copies the property into a local so when can match on it.
        val type: TestType = type

        return when (type) {
            TTJITTER -> {
                response.responseData?.actions?.first { action ->
                    action.task == TTIdentifiers.LATENCY.task
                }
            }

            TTDOWNLOAD -> {
                response.responseData?.actions?.first { action ->
                    action.task == TTIdentifiers.DOWNLOAD.task
                }
            }

            TTUPLOAD -> {
                response.responseData?.actions?.first { action ->
                    action.task == TTIdentifiers.UPLOAD.task
                }
            }

            else -> null
        }
    }

    @Suppress("TooGenericExceptionCaught")
    @SuppressLint("NewApi")
    fun execute(target: TestTarget, listener: InteractorLifecycleListener<IResult>?) {
        // A second call while a run is active is ignored and keeps the first listener.
        if (isRunning) return
        this@WebSocketClient.target = target
        this@WebSocketClient.listener = listener
        isRunning = true

        // The socket returned here is stored at once, so cancel can reach it before onOpen fires.
        socket = client.newWebSocket(request) {
            onOpen { ws, _ ->
                socket = ws
                // Only the status request goes out on open; the test request waits for the status
                // reply.
                ws.send(statusRequest)
            }

            onFailure { _, _, response ->
                val code: Int? = response?.code
                // A 401 or 403 handshake response maps to access denied; failures with no HTTP
                // response, such as a timeout, have a null code and give a generic error.
                if (code == 401 || code == 403) {
                    this@WebSocketClient.listener?.onError(type, null, ErrorCode.TT_ACCESS_DENIED)
                } else {
                    this@WebSocketClient.listener?.onError(type, null, null)
                }
                this@WebSocketClient.listener = null
                this@WebSocketClient.isRunning = false
            }

            // The peer closing while a run is still active means the test never finished, so it is
            // reported as an error before the close is answered with the same code and reason.
            onClosing { ws, code, reason ->
                if (this@WebSocketClient.isRunning) {
                    this@WebSocketClient.listener?.onError(type, null, null)
                    this@WebSocketClient.listener = null
                    this@WebSocketClient.isRunning = false
                }
                ws.close(code, reason)
                // Releases the connection at once instead of waiting for the close handshake to
                // end.
                ws.cancel()
            }

            // Error frames are checked first, then status, then test progress; a frame matching
            // none of these is ignored.
            onMessageText { ws, text ->
                when {
                    // Any frame containing "error" ends the run, even if none of the codes below
                    // match, in which case the run closes with no callback.
                    text.contains(ERROR) -> {
                        when {
                            // Only the first matching code is reported; the branches have no else.
                            text.contains(AGENT_TIMED_OUT) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_AGENT_TIMED_OUT
                            )

                            text.contains(ERROR_UNRECOGNISED_UNIT) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_UNRECOGNISED_UNIT
                            )

                            text.contains(ERROR_NOT_COMPATIBLE) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_NOT_COMPATIBLE
                            )

                            text.contains(ERROR_NO_AVAILABLE_TESTS) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_NO_AVAILABLE_TESTS
                            )

                            text.contains(ERROR_NOT_READY) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_NOT_READY
                            )

                            text.contains(ERROR_UNREACHABLE) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_UNREACHABLE
                            )

                            text.contains(ERROR_UNKNOWN) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_UNKNOWN
                            )

                            text.contains(ERROR_INTERNAL) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_INTERNAL
                            )

                            text.contains(ERROR_BUSY) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_BUSY
                            )

                            text.contains(ERROR_ACCESS_DENIED) -> listener?.onError(
                                type, null,
                                ErrorCode.TT_ACCESS_DENIED
                            )
                        }
                        // Cleared before closing so the close that follows is not seen as an
                        // unexpected end.
                        this@WebSocketClient.listener = null
                        isRunning = false
                        ws.close(1000, null)
                    }

                    // Response is the status response. Send a test request for the action of the
                    // current test type but make sure to handle status responses that don't have
                    // the response data or actions field/s
                    text.contains(TYPE_STATUS) -> {
                        // If no action or id is found, no test request is sent and the run waits
                        // for further frames.
                        parseStatusResponse(text)?.let { action ->
                            action.id?.let { id ->
                                createTestRequest(id.toInt())?.let { msg -> ws.send(msg) }
                            }
                        }
                    }

                    // Response is the data response for a specific test type
                    text.contains(TYPE_TEST) &&
                            text.contains(PERCENTAGE) -> {
                        // Both markers are needed, so test frames without progress data are not
                        // parsed.
                        when (type) {
                            is TTJITTER -> {
                                parseJitterResponse(text)
                            }
                            is TTDOWNLOAD -> {
                                parseDownloadResponse(text)
                            }
                            is TTUPLOAD -> {
                                parseUploadResponse(text)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends a run at once: the listener is dropped first, so neither the socket's failure nor a frame
     * still in flight is reported.
     */
    fun cancel() {
        listener = null
        isRunning = false
        // Drops the connection without a close handshake; any resulting onFailure finds the
        // listener already null.
        if (::socket.isInitialized) socket.cancel()
    }

    companion object {
        /**
         * Each value is matched case-sensitively as a substring anywhere in the raw frame text.
         */
        private const val ERROR = "error"
        private const val AGENT_TIMED_OUT = "AGENT_TIMED_OUT"
        private const val ERROR_UNRECOGNISED_UNIT = "UNRECOGNISED_UNIT"
        private const val ERROR_NOT_COMPATIBLE = "NOT_COMPATIBLE"
        private const val ERROR_NO_AVAILABLE_TESTS = "NO_AVAILABLE_TESTS"
        private const val ERROR_NOT_READY = "NOT_READY"
        private const val ERROR_UNREACHABLE = "UNREACHABLE"
        private const val ERROR_UNKNOWN = "UNKNOWN"
        private const val ERROR_INTERNAL = "INTERNAL"
        /**
         * The server's IN_PROGRESS code is reported as TT_BUSY.
         */
        private const val ERROR_BUSY = "IN_PROGRESS"
        private const val ERROR_ACCESS_DENIED = "ACCESS_DENIED"
        /**
         * Matches only compact JSON with no space after the colon, e.g. {"type":"status",...};
         * "type": "status" would not match.
         */
        private const val TYPE_STATUS = "\"type\":\"status\""
        private const val TYPE_TEST = "\"type\":\"test\""
        private const val PERCENTAGE = "percentage_complete"
        /**
         * Lowercase and matched anywhere in the frame, including inside other values.
         */
        private const val FINISHED = "finished"
    }
}
