/*
 * Runs one scheduled network measurement sequence as a WorkManager job and stores its outcome.
 * doWork checks the stored enable flag, then fetchWorkerResult gates the run on the schedule
 * window, remote enablement, connection type, mobile data cap and roaming. It then resolves the
 * service provider and, when required, a target server, and builds the test list with
 * prepareSchema. A TestAgent runs that list, and its listener callbacks update notifications,
 * download throughput, data cap usage and the last-run timestamp, then write the result to the
 * repository. fetchWorkerResult blocks on a CountDownLatch that the completion callback counts
 * down, then returns the Result that callback set.
 */
package com.calvevik.one.scheduled.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.HttpModule
import com.calvevik.android.IRunnerFactory
import com.calvevik.android.PerformanceModule
import com.calvevik.android.TestType
import com.calvevik.android.WebGetModule
import com.calvevik.android.YouTubeModule
import com.calvevik.android.extensions.listener
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.dto.Result as ApiResult
import com.calvevik.android.model.interactor.impl.IspInteractor
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.state.INetworkState
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.android.network.client.ApiClient
import com.calvevik.android.network.server.IServerSelection
import com.calvevik.android.network.server.Server
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.domain.configuration.schedulerConfiguration
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.core.scheduler.download
import com.calvevik.one.core.scheduler.latency
import com.calvevik.one.core.scheduler.upload
import com.calvevik.one.core.scheduler.webGet
import com.calvevik.one.core.scheduler.youTube
import com.calvevik.one.executor.SpeedTestConfig
import com.calvevik.one.scheduled.ISchedulerRemoteConfigRepository
import com.calvevik.one.scheduled.R
import com.calvevik.one.scheduled.model.IScheduledTestState
import com.calvevik.one.scheduled.notification.CompleteNotification
import com.calvevik.one.scheduled.notification.RunningNotification
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * The stored and remote configurations are read once, when the worker is constructed, so a run
 * uses the values from its start; only dataCapConfiguration is replaced while tests complete.
 */
class ScheduledTestWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    private val application by lazy { applicationContext as BaseApplication }

    /**
     * Set only when the stored configuration requires a server, and read later by prepareSchema,
     * the analytics event and the stored server selection string.
     */
    private var targetServer: Server? = null
    private var isp: String? = null

    /**
     * Throughput of the latest download test, cleared when a download starts and set when it
     * completes; the YouTube test reads it through a lambda as its maximum bitrate.
     */
    private var downloadThroughput: Int? = null

    /** Contains the configuration values stored locally. */
    private val storedConfiguration = SchedulerConfigurationStore(applicationContext).configuration

    /** Firebase remote config instance. */
    private val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** Contains the configuration values retrieved from firebase remote config. */
    private val remoteConfiguration =
        Gson().fromJson(firebase.getString("test_schedule"), RemoteScheduleConfiguration::class.java)
            .schedulerConfiguration()

    private val repository = ResultRepository(application.database)

    /**
     * Previous scheduled result, loaded before the agent starts so the complete notification
     * receives it alongside the new entity.
     */
    private var lastResult: ResultEntity? = null

    /** Convenience interface to verify the state of the network connectivity. */
    private val networkState: INetworkState = application.sdk.networkState

    /** Contains the configuration and usage values stored locally. */
    private val dataCapStore = DataCapConfigurationStore(applicationContext)

    /** Repository object for operations related to the configurations retrieved from firebase remote config. */
    private val schedulerRemoteConfigRepository: ISchedulerRemoteConfigRepository =
        ISchedulerRemoteConfigRepository.instance()

    /**
     * Supplies selectedScheduleFrequency in seconds, which fetchWorkerResult uses as the window
     * when the stored frequency is null.
     */
    private val scheduledTestState: IScheduledTestState = IScheduledTestState.newInstance(application)

    /** Contains the scheduled test configuration and usage values stored locally. */
    private var dataCapConfiguration = dataCapStore.getConfiguration()

    /** System service to display the test state and results. */
    private val notificationManager: NotificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private var runningNotification: Notification? = null

    /**
     * Created per run in fetchWorkerResult and counted down only inside the allComplete callback,
     * which is what releases the waiting worker.
     */
    private var latch: CountDownLatch? = null

    /**
     * With notifications on, allComplete counts down once after the complete notification and once
     * after setting the result, so the latch opens only after both; otherwise only the result
     * countdown is needed.
     */
    private val latchCount: Int =
        if (storedConfiguration.showNotification) 2 else 1

    /**
     * Recomputed on every read, so each completion callback sees the connection at that moment; a
     * mobile connection wins when several flags are set.
     */
    private val connectionType: ConnectionType
        get() = when {
            networkState.isConnectedMobile -> ConnectionType.MOBILE
            networkState.isConnectedWifi -> ConnectionType.WIFI
            networkState.isConnectedEthernet -> ConnectionType.ETHERNET
            else -> ConnectionType.NONE
        }

    /**
     * Network tag stored with the result: the ethernet label resource, the Wi-Fi SSID, or for
     * cellular the text "technology (subtype)" in upper case.
     */
    private suspend fun connectionName(): String = withContext(Dispatchers.IO) {
        when {
            networkState.isConnectedEthernet ->
                application.getString(ConnectionType.ETHERNET.labelResId)
            networkState.isConnectedWifi ->
                networkState.ssid
            else ->
                "${networkState.fetchCellularTechnology()} (${networkState.fetchSubTypeName()})".uppercase(Locale.getDefault())
        }
    }

    /**
     * Reports the reason under the "failure" status only when one is given, then returns the
     * Result built below; used by the gating checks and after a timed-out or interrupted wait.
     */
    private fun failure(reason: String? = null): Result {
        if (reason != null) {
            AnalyticsManager.scheduledTestStatus("failure", reason)
        }
        return Result.success()
    }

    /**
     * Reports under "retry" and returns Result.retry, so WorkManager schedules the work again;
     * used when the window has not passed or a provider or server lookup fails.
     */
    private fun retry(reason: String? = null): Result {
        if (reason != null) {
            AnalyticsManager.scheduledTestStatus("retry", reason)
        }
        return Result.retry()
    }

    private fun success(): Result {
        AnalyticsManager.scheduledTestStatus("success", null)
        return Result.success()
    }

    /**
     * A disabled schedule ends at once, with no analytics, notification or network lookup.
     */
    override suspend fun doWork(): Result = coroutineScope {
        if (!storedConfiguration.enabled) {
            return@coroutineScope Result.failure()
        }

        fetchWorkerResult()
    }

    private suspend fun fetchWorkerResult(): Result {
        // Skip the run if a scheduled test already ran within the expected window.
        val state = IScheduledTestState.newInstance(applicationContext)
        // Last-run time in milliseconds; it is rewritten when each test starts and again when the
        // sequence completes.
        val stored = state.lastScheduledTestTimestamp
        val current = DateTime.now().millis
        val delta = current - stored

        // Stored frequency is used directly as milliseconds; the fallback converts the selected
        // frequency from seconds.
        val window = storedConfiguration.frequency
            ?: TimeUnit.SECONDS.toMillis(scheduledTestState.selectedScheduleFrequency)

        // Example: a window of 3,600,000 ms gives a threshold of 2,880,000 ms; a last run
        // 2,400,000 ms ago retries, while one 3,000,000 ms ago lets the run continue.
        if (delta < WINDOW_TOLERANCE * window) {
            return retry("Scheduled test has already run within the preconfigured window.")
        }

        // Expect completion once speed test finishes
        // Expect completion again if showing the notification
        latch = CountDownLatch(latchCount)

        // Remote disablement returns a plain failure, without going through the analytics helper.
        if (!schedulerRemoteConfigRepository.areScheduledTestEnabled()) return Result.failure()

        if (connectionType == ConnectionType.MOBILE) {
            if (!dataCapConfiguration.dataCapEnabled) return failure("Mobile data usage not permitted.")
            // Comparing with false means an unknown (null) roaming state is treated as roaming
            // unless roaming is allowed.
            if (!storedConfiguration.allowRoaming && networkState.getIsRoaming() != false) return failure("Device is roaming cellular networks.")
            val total = dataCapConfiguration.dataCapMonthlyUsage
            val limit = dataCapConfiguration.dataCapValue
            // A limit below 1 disables the check; with a limit of 500, usage of 499 still runs and
            // usage of 500 stops. Only usage already recorded is compared, so this run may pass
            // the limit.
            if (1 <= limit && limit <= total) return failure("Mobile data usage limit reached.")
        }

        // Below Android 12 the worker becomes a foreground job with notification id 1374, the same
        // id that showRunningNotification later updates.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            withContext(Dispatchers.Main) {
                val notification = RunningNotification(applicationContext).create()
                setForeground(ForegroundInfo(1374, notification))
                runningNotification = notification
            }
        }

        isp = resolveServiceProvider()
        // Null only when the provider call returned Error or Exception; a success without a name
        // yields the unknown string and the run continues.
        if (isp.isNullOrEmpty()) return retry("Unable to resolve service provider.")

        // When no server is required, targetServer stays null and prepareSchema relies on the
        // speed test config host or a null hostname.
        if (storedConfiguration.requireServer()) {
            targetServer = resolveTargetServer()
            if (targetServer == null) return retry("Unable to resolve target server.")
        }

        // An empty list, when every test is disabled remotely or locally, ends the run.
        val schema = prepareSchema().takeIf { it.isNotEmpty() }
            ?: return failure("Test schema not configured.")

        lastResult = withContext(Dispatchers.IO) {
            repository.loadLastScheduledResult()
        }

        // Set only from the allComplete coroutine; if the sequence does not finish during the wait
        // it stays null and the run reports failure.
        var result: Result? = null

        // The remote inter-test delay is passed to the agent that runs the tests in schema order.
        val agent = TestAgent(application.sdk, remoteConfiguration.interTestDelay, "scheduled-test", false, false)
        agent.listener {
            // The notification text uses the lower-cased simple class name of the test type, and
            // the timestamp written here means a run stopped part way still counts toward the
            // window.
            initialised { type ->
                GlobalScope.launch(Dispatchers.Main) {
                    val label = type::class.java.simpleName.lowercase(Locale.getDefault())
                    val text = "Running $label measurement"
                    showRunningNotification(text)
                    state.lastScheduledTestTimestamp = DateTime.now().millis
                }

                // Reset the throughput at the start of each download test.
                if (type == DOWNLOAD) {
                    downloadThroughput = null
                }
            }

            complete { type, result ->
                // Maintain the last value from the download connection test supporting the
                // YouTube streaming test.
                if (type == DOWNLOAD) {
                    // Download results are cast to HttpResult to read their throughput for the
                    // later YouTube test.
                    downloadThroughput = (result as HttpResult).throughput
                }

                // On mobile connections the data used by each test is added to the data cap usage.
                if (connectionType == ConnectionType.MOBILE) {
                    // Each completed test adds its usage, or zero when the result is null, to both
                    // counters and saves at once, so tests finished before an interruption still
                    // count against the cap.
                    dataCapConfiguration = dataCapConfiguration.copy(
                        dataCapMonthlyUsage = dataCapConfiguration.dataCapMonthlyUsage + (result?.getUsage() ?: 0L),
                        dataCapTotalUsage = dataCapConfiguration.dataCapTotalUsage + (result?.getUsage() ?: 0L),
                    )
                    dataCapStore.putConfiguration(dataCapConfiguration)
                }
            }

            allComplete {
                // The callback launches on the main thread and moves location reads, analytics and
                // the database insert to IO, returning the stored entity.
                GlobalScope.launch(Dispatchers.Main) {
                    val entity = withContext(Dispatchers.IO) {
                        val store = LocalStore(applicationContext)
                        val latitude = store.latitude()?.toDouble()
                        val longitude = store.longitude()?.toDouble()

                        // Connection name and type are read at completion, so they describe the
                        // network at the end of the sequence.
                        val locationName = connectionName()

                        AnalyticsManager.testSequenceComplete(
                            testId = agent.results.testId,
                            latitude = latitude,
                            longitude = longitude,
                            connection = connectionType,
                            networkType = locationName,
                            serviceProviderName = isp,
                            isScheduledTest = true,
                            targetServer = targetServer,
                        )

                        // The server selection is stored as hostname:::location:::distance.
                        repository.insertResult(
                            type = connectionType,
                            networkTag = locationName,
                            serviceProviderName = isp,
                            isScheduledTest = true,
                            serverSelection = "${targetServer?.hostname}:::${targetServer?.location}:::${targetServer?.distance}",
                            result = agent.results,
                            latitude = latitude,
                            longitude = longitude
                        ).also {
                            AnalyticsManager.testSequenceResultStored(agent.results.testId)
                        }
                    }

                    // Check if notification is enabled by the user first.
                    if (storedConfiguration.showNotification) {
                        showCompleteNotification(entity)
                        // This countdown is paired with the extra latch count that exists only
                        // when notifications are enabled.
                        latch?.countDown()
                    }

                    // Written again at completion so the next window is measured from the end of
                    // this sequence.
                    state.lastScheduledTestTimestamp = DateTime.now().millis

                    result = success()
                    // Final countdown; the worker can only return after result has been set.
                    latch?.countDown()
                }
            }
        }

        // The listener is attached before start so callbacks from the first test reach it.
        agent.initialise()
        agent.setSchema(schema.toList())
        agent.start()

        return try {
            // Waits up to 180 seconds; the timeout outcome is ignored, so a timeout falls through
            // with result still null.
            latch?.await(180L, TimeUnit.SECONDS)
            result ?: failure("Something went wrong.")
        } catch (error: InterruptedException) {
            failure("Something went wrong.")
        }
    }

    /**
     * Adds tests in a fixed order, latency, download, upload, web get and YouTube, each only when
     * enabled both remotely and in the stored configuration; placing YouTube after download lets
     * it read that throughput.
     */
    private fun prepareSchema(): List<IRunnerFactory<TestType, ITestProperties, IResult>> {
        val schema = arrayListOf<IRunnerFactory<TestType, ITestProperties, IResult>>()

        val latencyConfig = remoteConfiguration.latency()
        val downloadConfig = remoteConfiguration.download()
        val uploadConfig = remoteConfiguration.upload()
        val webGetConfig = remoteConfiguration.webGet()
        val youTubeConfig = remoteConfiguration.youTube()

        val webGetModule: WebGetModule? =
            if (webGetConfig.enabled && storedConfiguration.includeWebGet) WebGetModule.instance
            else null

        val youTubeModule: YouTubeModule? =
            if (youTubeConfig.enabled && storedConfiguration.includeYouTube) YouTubeModule.instance
            else null

        val performanceModule: PerformanceModule? =
            if (latencyConfig.enabled && storedConfiguration.includeLatency) PerformanceModule.instance
            else null

        // The HTTP module is needed when either the download or the upload test is enabled.
        val httpModule: HttpModule? =
            if ((downloadConfig.enabled && storedConfiguration.includeDownload) ||
                (uploadConfig.enabled && storedConfiguration.includeUpload)
            ) HttpModule.instance
            else null

        if (latencyConfig.enabled && storedConfiguration.includeLatency) {
            // The latency target is the resolved server hostname, which is null when no server was
            // required.
            performanceModule?.latency(
                PerformanceModule.properties(
                    targetServer?.hostname,
                    latencyConfig.port.toString(),
                    latencyConfig.packetCount.toString(),
                    "25000",
                    99,
                    50000,
                    0.5f,
                )
            )?.let {
                schema.add(it)
            }
        }

        // The speed test config from remote config overrides host, port, path and size for both
        // HTTP tests; when it parses to null, each test uses its own port, the server host, an
        // empty path and size 1000.
        val config = Gson().fromJson(
            firebase.getString("speedtest_config"),
            SpeedTestConfig::class.java
        )

        if (downloadConfig.enabled && storedConfiguration.includeDownload) {
            // Durations are converted from milliseconds to seconds as text, so 10000 becomes
            // "10.0".
            httpModule?.download(
                HttpModule.properties(
                    host = config?.hostname ?: targetServer?.hostname.toString(),
                    port = config?.port?.toString() ?: downloadConfig.port.toString(),
                    duration = downloadConfig.duration.div(1000.0).toString(),
                    numConcurrentConnections = downloadConfig.threads,
                    0.5f,
                    binarySubdirectory = config?.path ?: "",
                    binarySize = config?.size ?: 1000,
                )
            )?.let {
                schema.add(it)
            }
        }

        if (uploadConfig.enabled && storedConfiguration.includeUpload) {
            httpModule?.upload(
                HttpModule.properties(
                    host = config?.hostname ?: targetServer?.hostname.toString(),
                    port = config?.port?.toString() ?: uploadConfig.port.toString(),
                    duration = uploadConfig.duration.div(1000.0).toString(),
                    numConcurrentConnections = uploadConfig.threads,
                    0.5f,
                    binarySubdirectory = config?.path ?: "",
                    binarySize = config?.size ?: 1000,
                )
            )?.let {
                schema.add(it)
            }
        }

        if (webGetConfig.enabled && storedConfiguration.includeWebGet) {
            webGetModule?.browsing(
                WebGetModule.properties(
                    baseUrl = webGetConfig.url,
                    connectionTimeout = webGetConfig.connectionTimeoutMills,
                    transferTimeout = webGetConfig.transferTimeoutMills,
                )
            )?.let {
                schema.add(it)
            }
        }

        if (youTubeConfig.enabled && storedConfiguration.includeYouTube) {
            // Maximum time and range go from milliseconds to whole seconds, so 30500 becomes 30;
            // the bitrate lambda reads downloadThroughput when the test asks, not when the schema
            // is built.
            youTubeModule?.streaming(
                YouTubeModule.properties(
                    videoUrl = youTubeConfig.url,
                    maxTime = youTubeConfig.maximumTime.div(1000.0).toInt(),
                    range = youTubeConfig.range.div(1000.0).toInt(),
                    maxTimeToConclusion = 60,
                    maxBitrate = { downloadThroughput },
                    false,
                )
            )?.let {
                schema.add(it)
            }
        }

        return schema
    }

    /**
     * Returns null without a server list URL, which makes fetchWorkerResult retry when a server is
     * required; the selection request runs on IO.
     */
    private suspend fun resolveTargetServer(): Server? {
        if (remoteConfiguration.serverListUrl == null) return null

        val selection = IServerSelection.newInstance(applicationContext)

        return withContext(Dispatchers.IO) {
            val serverListUrl = remoteConfiguration.serverListUrl ?: return@withContext null
            selection.serverSelection(serverListUrl)
        }
    }

    /**
     * Queries the provider API on IO and maps a success without a name to the unknown string and
     * any error or exception to null.
     */
    private suspend fun resolveServiceProvider(): String? {
        val interactor = IspInteractor(ApiClient())

        return withContext(Dispatchers.IO) {
            when (val response = interactor.fetchIspInfo()) {
                is ApiResult.Success -> response.body?.data?.ispName
                    ?: applicationContext.getString(R.string.unknown)
                is ApiResult.Error, is ApiResult.Exception -> null
            }
        }
    }

    fun showCompleteNotification(result: ResultEntity) {
        // Above Android 7.0 the complete notification uses id 1375, so it is posted beside the
        // running notification (1374) instead of replacing it.
        val identifier = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) 1375 else 1374
        val notification = CompleteNotification(applicationContext).create(
            storedConfiguration,
            lastResult,
            result
        )
        notificationManager.notify(identifier, notification)
    }

    suspend fun showRunningNotification(message: String) = coroutineScope {
        withContext(Dispatchers.Main) {
            val notification = RunningNotification(applicationContext).create(message)
            // Clears any progress data before posting the update under id 1374, the id of the
            // foreground notification.
            setProgress(Data.EMPTY)
            notificationManager.notify(1374, notification)
            runningNotification = notification
        }
    }

    companion object {

        /** Tag identifying this worker. */
        private val TAG = ScheduledTestWorker::class.java.simpleName

        /**
         * The fraction of the schedule frequency that must have elapsed since the last
         * scheduled test before another one runs.
         */
        private const val WINDOW_TOLERANCE = 0.8f
    }
}
