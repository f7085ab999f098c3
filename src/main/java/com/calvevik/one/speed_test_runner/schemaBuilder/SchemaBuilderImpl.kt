/*
 * Builds the speed-test schema from remote settings. build reads the JSON schedule from Firebase
 * Remote Config and asks the server manager for a host using the schedule's server list URL. It
 * then turns the schedule into download, upload and latency runner factories aimed at that host.
 * The three helper builders follow one pattern: they copy per-test settings from the schedule into
 * module properties and add fixed update intervals.
 */
package com.calvevik.one.speed_test_runner.schemaBuilder

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.android.HttpModule
import com.calvevik.android.IRunnerFactory
import com.calvevik.android.PerformanceModule
import com.calvevik.android.TestType
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.one.core.ext.download
import com.calvevik.one.core.ext.latency
import com.calvevik.one.core.ext.upload
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.speed_test_runner.schemaBuilder.model.SchemaData
import com.calvevik.one.speed_test_runner.serverManager.ServerManager

internal class SchemaBuilderImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val serverManager: ServerManager
) : SchemaBuilder {

    /**
     * Download settings may be absent, in which case the connection count falls back to one.
     * Duration is divided by 1000, so 15000 ms becomes "15.0".
     */
    private fun buildDownloadTestConfig(
        config: RemoteScheduleConfiguration,
        host: String
    ): IRunnerFactory<TestType, ITestProperties, IResult> {
        val download = config.download()
        return HttpModule.instance.download(
            HttpModule.properties(
                host = host,
                port = download?.port.toString(),
                // duration is configured in milliseconds, the test expects seconds
                duration = (download?.duration?.div(1000.0)).toString(),
                numConcurrentConnections = download?.threads ?: 1,
                updateIntervalSecs = 0.5f
            )
        )
    }

    /**
     * Only port and packet count come from the schedule; every other latency property is a fixed
     * constant in this method.
     */
    private fun buildLatencyTestConfig(
        config: RemoteScheduleConfiguration,
        host: String
    ): IRunnerFactory<TestType, ITestProperties, IResult> {
        val latency = config.latency()
        return PerformanceModule.instance.latency(
            PerformanceModule.properties(
                host = host,
                port = latency?.port.toString(),
                packetCount = latency?.packetCount.toString(),
                packetInterval = "25000",
                percentile = 99,
                pingIntervalMicroSecs = 50000,
                updateIntervalSecs = 0.5f
            )
        )
    }

    /**
     * Mirrors the download builder with the upload settings: the same seconds conversion,
     * one-connection default and half-second update interval.
     */
    private fun buildUploadTestConfig(
        config: RemoteScheduleConfiguration,
        host: String
    ): IRunnerFactory<TestType, ITestProperties, IResult> {
        val upload = config.upload()
        return HttpModule.instance.upload(
            HttpModule.properties(
                host = host,
                port = upload?.port.toString(),
                // duration is configured in milliseconds, the test expects seconds
                duration = (upload?.duration?.div(1000.0)).toString(),
                numConcurrentConnections = upload?.threads ?: 1,
                updateIntervalSecs = 0.5f
            )
        )
    }

    /**
     * Parses the remote value under the key "test_schedule" with Gson into the schedule model,
     * using a fresh Gson instance on each call.
     */
    private fun testConfig(): RemoteScheduleConfiguration {
        val gson = Gson()

        val controlPoint = firebaseRemoteConfig.getString("test_schedule")

        return gson.fromJson(controlPoint, RemoteScheduleConfiguration::class.java)
    }

    /**
     * Reads the configuration once and shares it, and the single resolved host, across all three
     * factories, so they all target the same server; the Server object is returned alongside them.
     */
    override fun build(): SchemaData {
        val configuration = testConfig()

        // Blocks until server selection finishes; getHost can throw InterruptedException, as build
        // also declares.
        val serverObject = serverManager.getHost(configuration.serverListUrl)
        val host = serverObject?.hostname.toString()

        // Factories are listed in the order download, upload, latency.
        return SchemaData(
            schema = listOf(
                buildDownloadTestConfig(configuration, host),
                buildUploadTestConfig(configuration, host),
                buildLatencyTestConfig(configuration, host)
            ),
            server = serverObject
        )
    }
}
