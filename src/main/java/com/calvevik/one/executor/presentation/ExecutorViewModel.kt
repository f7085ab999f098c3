/*
 * Works through a fixed call order. initialise stores and posts the server, and createSchema
 * builds the test list and starts the agent. The agent's callbacks then become ExecutorStateEvent
 * posts until onAllComplete stores the run. Values set through updateConnection, resolveIsp and
 * updateServerDistance are read only at that final store, so they must be set before the run ends
 * to reach the row. All LiveData updates use postValue, so they may come from background threads.
 */
package com.calvevik.one.executor.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.android.BROWSING
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.HttpModule
import com.calvevik.android.IRunnerFactory
import com.calvevik.android.LATENCY
import com.calvevik.android.PerformanceModule
import com.calvevik.android.STREAMING
import com.calvevik.android.TestType
import com.calvevik.android.UPLOAD
import com.calvevik.android.WebGetModule
import com.calvevik.android.YouTubeModule
import com.calvevik.android.extensions.convertBytesToMegabits
import com.calvevik.android.extensions.listener
import com.calvevik.android.extensions.localised
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.dto.Result as ApiResult
import com.calvevik.android.model.interactor.impl.IspInteractor
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.network.server.IServerSelection
import com.calvevik.android.network.server.Server
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.domain.ExecutorState
import com.calvevik.one.core.model.domain.ExecutorStateEvent
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.ConnectionType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the executor screen's tests: resolves the target server from the remote schedule's server
 * list, builds the schema (download, upload, latency, then browsing and streaming when
 * configured), runs it through the agent, stores the finished run in the results database and
 * reports the bytes the transfers used.
 */
class ExecutorViewModel(
    private val remoteConfig: FirebaseRemoteConfig,
    private val executorConfiguration: ExecutorConfiguration?,
    private val remoteScheduleConfiguration: RemoteScheduleConfiguration?,
    private val serverSelection: IServerSelection,
    private val ispInteractor: IspInteractor,
    private val testAgent: TestAgent,
    private val repository: ResultRepository,
    private var connectionType: ConnectionType?,
    private var connectionName: String?,
    private var ispName: String?,
    private val localStore: ILocalStore?,
) : BaseViewModel() {

    private val _targetServer = MutableLiveData<Server>()
    private val _state = MutableLiveData<ExecutorStateEvent>()
    private val _dataUsage = MutableLiveData<Long>()
    private val _testId = MutableLiveData<String>()
    private val _lastTest = MutableLiveData<TestType>()
    private val _isp = MutableLiveData<String>()
    /**
     * Both flags are read from remote config once, when the view model is built; later remote
     * config changes do not reach them.
     */
    private val _sharingFeatureStatus = MutableLiveData<Boolean>(remoteConfig.getBoolean("include_social_sharing"))
    private val _displayServerDistance = MutableLiveData<Boolean>(remoteConfig.getBoolean("display_server_distance"))

    val targetServer: LiveData<Server> get() = _targetServer
    val state: LiveData<ExecutorStateEvent> get() = _state
    val dataUsage: LiveData<Long> get() = _dataUsage
    val testId: LiveData<String> get() = _testId
    val lastTest: LiveData<TestType> get() = _lastTest
    val isp: LiveData<String> get() = _isp
    val sharingFeatureStatus: LiveData<Boolean> get() = _sharingFeatureStatus
    val displayServerDistance: LiveData<Boolean> get() = _displayServerDistance

    val supportsFailOver: Boolean? = remoteConfig.getBoolean("executor_supports_failover")

    /**
     * Set by initialise, then read by createSchema for the host and by onAllComplete for the
     * stored server description.
     */
    private var server: Server? = null
    /**
     * When set, this distance replaces the server's own distance in the stored server description.
     */
    private var serverDistance: Double? = null

    /** Resolves the target server; the screen's server observer then calls createSchema. */
    suspend fun initialise() {
        val url = remoteScheduleConfiguration?.serverListUrl
        // Without a server list URL nothing is looked up and an error state is posted, so
        // targetServer never emits. This code differs from the ones posted by createSchema and by
        // the agent's error callback.
        if (url == null) {
            _state.postValue(ExecutorStateEvent(state = ExecutorState.ERROR, errorCode = 1_000))
            return
        }
        // Runs on the IO dispatcher and keeps the result in server before posting it, since
        // createSchema reads the field rather than the LiveData.
        server = withContext(Dispatchers.IO) { serverSelection.serverSelection(url) }
        _targetServer.postValue(server)
    }

    suspend fun resolveIsp() {
        // An error or exception response, or a success without body or data, leaves the name null.
        // That null is still stored and posted, replacing any earlier name.
        val name = when (val response = withContext(Dispatchers.IO) { ispInteractor.fetchIspInfo() }) {
            is ApiResult.Success -> response.body?.data?.ispName
            is ApiResult.Error, is ApiResult.Exception -> null
        }
        ispName = name
        _isp.postValue(name)
    }

    /**
     * Only records the values; they are used when the finished run is stored.
     */
    fun updateConnection(type: ConnectionType?, name: String?) {
        connectionType = type
        connectionName = name
    }

    fun updateServerDistance(distance: Double?) {
        serverDistance = distance
    }

    /** Without a target server nothing runs and the closest-target error is reported. */
    fun createSchema() {
        val host = server?.hostname
        if (host == null) {
            _state.postValue(ExecutorStateEvent(state = ExecutorState.ERROR, errorCode = 2_000))
            return
        }
        val schema = schema(host)
        // Posts the type of the final test in the schema; an empty schema posts nothing.
        schema.lastOrNull()?.let { _lastTest.postValue(it.testType) }
        // The listener is registered before the schema is set and the agent initialised and
        // started, so the callbacks are in place before any of those calls.
        testAgent.listener {
            initialised { _state.postValue(ExecutorStateEvent(it, ExecutorState.INITIALISED)) }
            started { _state.postValue(ExecutorStateEvent(it, ExecutorState.STARTED)) }
            progress { type, value, progress ->
                _state.postValue(ExecutorStateEvent(type, ExecutorState.PROGRESS, progress.toString(), progressValue(type, value)))
            }
            complete { type, result -> _state.postValue(ExecutorStateEvent(type, ExecutorState.COMPLETE, result = result)) }
            // Errors post a fixed error code with the failing test's result; the third callback
            // argument is not used.
            error { type, result, _ -> _state.postValue(ExecutorStateEvent(type, ExecutorState.ERROR, errorCode = 3_000, result = result)) }
            cancelled { _state.postValue(ExecutorStateEvent(it, ExecutorState.CANCELLED)) }
            allComplete { onAllComplete(it) }
        }
        testAgent.setSchema(schema)
        testAgent.initialise()
        testAgent.start()
    }

    /**
     * Download and upload values go through convertBytesToMegabits before localising; every other
     * test type is localised as it arrives, both with localised(3).
     */
    private fun progressValue(type: TestType, value: Double): String = when (type) {
        DOWNLOAD, UPLOAD -> value.convertBytesToMegabits().localised(3)
        else -> value.localised(3)
    }

    /**
     * Adds tests in a fixed order: download, upload, latency, browsing, streaming. Each is added
     * only when the executor configuration includes it and the schedule marks it enabled, so a
     * missing configuration on either side drops that test. Browsing and streaming also need a
     * URL.
     */
    private fun schema(host: String): List<IRunnerFactory<TestType, ITestProperties, IResult>> {
        val schema = arrayListOf<IRunnerFactory<TestType, ITestProperties, IResult>>()
        val configuration = remoteScheduleConfiguration?.schedule
        val download = configuration?.downloadConfiguration
        val upload = configuration?.uploadConfiguration
        val latency = configuration?.latencyConfiguration
        val webGet = configuration?.webGetConfiguration
        val youTube = configuration?.youTubeConfiguration
        if (executorConfiguration?.includeDownload == true && download?.enabled == true) {
            schema.add(HttpModule.instance.download(HttpModule.properties(
                host = host,
                port = download.port.toString(),
                duration = (download.duration ?: 5_000L).div(1000.0).toString(),
                numConcurrentConnections = download.threads ?: 3,
            )))
        }
        if (executorConfiguration?.includeUpload == true && upload?.enabled == true) {
            schema.add(HttpModule.instance.upload(HttpModule.properties(
                host = host,
                port = upload.port.toString(),
                duration = (upload.duration ?: 5_000L).div(1000.0).toString(),
                numConcurrentConnections = upload.threads ?: 3,
            )))
        }
        if (executorConfiguration?.includeLatency == true && latency?.enabled == true) {
            // Port and packet count stay null when not configured; no defaults are applied here.
            schema.add(PerformanceModule.instance.latency(PerformanceModule.properties(
                host, latency.port?.toString(), latency.packetCount?.toString()
            )))
        }
        if (executorConfiguration?.includeWebGet == true && webGet?.enabled == true && webGet.url != null) {
            schema.add(WebGetModule.instance.browsing(WebGetModule.properties(
                webGet.url, webGet.connectionTimeout ?: 30_000L, webGet.transferTimeout ?: 30_000L
            )))
        }
        if (executorConfiguration?.includeYouTube == true && youTube?.enabled == true && youTube.url != null) {
            schema.add(YouTubeModule.instance.streaming(YouTubeModule.properties(
                videoUrl = youTube.url,
                maxTime = (youTube.maximumTime ?: 10_000L).div(1000).toInt(),
                range = (youTube.range ?: 0L).div(1000).toInt(),
                maxTimeToConclusion = (youTube.maximumTimeConclusion ?: 10_000L).div(1000).toInt(),
                maxBitrate = { null },
            )))
        }
        return schema
    }

    /** Stores the run, then reports the bytes moved, the test id and the end of the run. */
    private fun onAllComplete(results: TestResults?) {
        // With no results nothing is stored and neither dataUsage nor testId is posted, only the
        // end-of-run state.
        if (results == null) {
            _state.postValue(ExecutorStateEvent(state = ExecutorState.AllComplete(connectionType, connectionName)))
            return
        }
        // Storing runs on the IO dispatcher. The three posts below follow insertResult, so they
        // happen only after it returns.
        launch(Dispatchers.IO) {
            val target = server
            repository.insertResult(
                type = connectionType ?: ConnectionType.NONE,
                networkTag = connectionName ?: "",
                serviceProviderName = ispName,
                isScheduledTest = false,
                serverSelection = "${target?.hostname}:::${target?.location}:::${serverDistance ?: target?.distance}",
                result = results,
                latitude = localStore?.latitude()?.toDoubleOrNull(),
                longitude = localStore?.longitude()?.toDoubleOrNull(),
            )
            // Sums bytesTransferred plus warmupBytes over the download and upload results,
            // counting a missing result or field as 0. For example, a download of 1000000 plus
            // 50000 warmup bytes with no upload gives 1050000.
            _dataUsage.postValue(listOf(DOWNLOAD, UPLOAD).sumOf { type ->
                (results.get(type) as? HttpResult)?.let { (it.bytesTransferred ?: 0).toLong() + (it.warmupBytes ?: 0) } ?: 0L
            })
            _testId.postValue(results.testId)
            // Posted last, so observers see the end of the run after the data usage and test id.
            _state.postValue(ExecutorStateEvent(state = ExecutorState.AllComplete(connectionType, connectionName)))
        }
    }
}
