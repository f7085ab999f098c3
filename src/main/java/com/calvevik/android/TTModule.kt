/*
 * Supplies test settings and runner factories for download, upload and jitter tests aimed at the
 * white-box target. Static helpers build property objects whose getters call captured lambdas.
 * Values read from WhiteboxParameters are therefore looked up again on each access rather than
 * fixed when the object is built. Caller-supplied or defaulted values are captured once and
 * returned unchanged. A TTProperties value is passed to one of the trigger methods, which wraps it
 * in the matching runner factory and casts it to the shared generic factory type.
 */
package com.calvevik.android

import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.properties.IHttpTestProperties
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.ILatencyTestProperties
import com.calvevik.android.model.runner.TTProperties
import com.calvevik.android.values.ValuesProviderSDK

class TTModule : IModule {
    companion object {
        @JvmStatic
        val instance: TTModule by lazy {
            TTModule()
        }

        @JvmStatic
        fun properties(token : String?, unitId:Int?) : TTProperties {
            return TTProperties(token, unitId)
        }

        /**
         * Defaults for numConcurrentConnections and updateIntervalSecs come from ValuesProviderSDK
         * at call time. Host always comes from WhiteboxParameters, and a per-test entry in
         * WhiteboxParameters.duration or threads takes precedence over the matching argument,
         * checked on every read.
         */
        @JvmStatic
        fun httpTestProperties(
            testType: TestType,
            port: String = "80",
            duration: String = "5",
            numConcurrentConnections: Int = ValuesProviderSDK.numConcurrentConnections(),
            updateIntervalSecs: Float = ValuesProviderSDK.reportUpdateIntervalSecs()
        ): IHttpTestProperties  {
            return httpTestDynamicProperties(
                testType,
                {
                    WhiteboxParameters.host
                },
                {
                    port
                },
                {
                    // Example: with no duration entry for testType and the default duration "5",
                    // the getter returns "5"; once an entry appears, its toString() is returned
                    // instead.
                    WhiteboxParameters.duration[testType]?.toString() ?: duration
                },
                {
                    WhiteboxParameters.threads[testType] ?: numConcurrentConnections
                },
                {
                    updateIntervalSecs
                }
            )
        }

        /**
         * Each getter forwards to its provider with no caching, so two reads can differ if the
         * provider's source changes in between.
         */
        private fun httpTestDynamicProperties(
            testType: TestType,
            hostProvider: () -> String,
            portProvider: () -> String,
            durationProvider: () -> String,
            numConcurrentConnectionsProvider: () -> Int,
            updateIntervalSecsProvider: () -> Float
        ) : IHttpTestProperties {
            return object: IHttpTestProperties {
                /**
                 * Fixed values that callers of httpTestProperties cannot change.
                 */
                override val binarySubdirectory: String
                    get() = ""

                override val maximumTransferSize: Int
                    get() = Int.MAX_VALUE

                override val host: String
                    get() = hostProvider()

                override val port: String
                    get() = portProvider()

                override val duration: String
                    get() = durationProvider()

                override val binarySize: Int
                    get() = 1000

                override val numConcurrentConnections: Int
                    get() = numConcurrentConnectionsProvider()

                override val updateInterval: Float
                    get() = updateIntervalSecsProvider()
            }
        }

        /**
         * Only host is read from WhiteboxParameters; every other value is the argument captured at
         * call time, and the string arguments are passed through without parsing.
         */
        @JvmStatic
        fun latencyTestProperties(
            port: String = "6003",
            packetCount: String = "200",
            packetInterval: String = "25000",
            percentile: Int = ValuesProviderSDK.percentile(),
            pingIntervalMicroSecs: Int = ValuesProviderSDK.pingIntervalMicroSec(),
            updateIntervalSecs: Float = ValuesProviderSDK.reportUpdateIntervalSecs()
        ): ILatencyTestProperties {
            return latencyTestDynamicProperties(
                {
                    WhiteboxParameters.host
                },
                {
                    port
                },
                {
                    packetCount
                },
                {
                    packetInterval
                },
                {
                    percentile
                },
                {
                    pingIntervalMicroSecs
                },
                {
                    updateIntervalSecs
                }
            )
        }
        
        /**
         * Apart from updateInterval, each getter calls its provider on every read.
         */
        private fun latencyTestDynamicProperties(
            hostProvider: () -> String,
            portProvider: () -> String,
            packetCountProvider: () -> String,
            packetIntervalProvider: () -> String,
            percentileProvider: () -> Int,
            pingIntervalMicroSecsProvider: () -> Int,
            updateIntervalSecsProvider: () -> Float
        ) : ILatencyTestProperties {
            return object: ILatencyTestProperties {
                override val host: String
                    get() = hostProvider()

                override val port: String
                    get() = portProvider()

                override val packetCount: String
                    get() = packetCountProvider()

                override val packetInterval: String
                    get() = packetIntervalProvider()

                override val percentile: Int
                    get() = percentileProvider()

                override val pingIntervalMicroSecs: Int
                    get() = pingIntervalMicroSecsProvider()

                // Evaluated once when the properties object is created
                override val updateInterval: Float = updateIntervalSecsProvider()
            }
        }
    }

    /**
     * The three test types this module offers, in download, upload, jitter order.
     */
    override val tests: List<TestType> = listOf(
        TTDOWNLOAD,
        TTUPLOAD,
        TTJITTER,
    )
    /**
     * Each trigger method ties the given TTProperties to one test type and the WHITE_BOX target;
     * because of type erasure the cast to the generic factory type is not checked at runtime.
     */
    fun triggerDownload(properties: TTProperties) : IRunnerFactory<TestType, ITestProperties, IResult> {
        return TTDownloadRunnerFactory(properties, TTDOWNLOAD, TestTarget.WHITE_BOX) as IRunnerFactory<TestType, ITestProperties, IResult>
    }
    fun triggerUpload(properties: TTProperties) : IRunnerFactory<TestType, ITestProperties, IResult> {
        return TTUploadRunnerFactory(properties, TTUPLOAD, TestTarget.WHITE_BOX) as IRunnerFactory<TestType, ITestProperties, IResult>
    }
    /**
     * Latency here means the jitter runner, paired with TTJITTER.
     */
    fun triggerLatency(properties: TTProperties) : IRunnerFactory<TestType, ITestProperties, IResult> {
        return TTJitterRunnerFactory(properties, TTJITTER, TestTarget.WHITE_BOX) as IRunnerFactory<TestType, ITestProperties, IResult>
    }
}
