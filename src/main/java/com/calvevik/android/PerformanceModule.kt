/*
 * Provides a module with a single latency test, whose runner factories build a
 * PerformanceTestRunner around one JitterNativeInteractor shared by the module. Referencing the
 * class runs its companion initializer, which loads the native library before the lazy singleton
 * or any runner exists. The properties helper fills in default values for any test settings it is
 * not given.
 */
package com.calvevik.android

import android.util.Log
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.interactor.impl.JitterNativeInteractor
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.ILatencyTestProperties
import com.calvevik.android.model.runner.LatencyTestProperties
import com.calvevik.android.model.runner.PerformanceTestRunner
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.android.values.ValuesProviderSDK

class PerformanceModule(
    private val nativeInteractor: JitterNativeInteractor,
) : IModule {

    /**
     * Private, so within the shown code it is reached only through the lazy instance, which gives
     * the singleton its own new interactor.
     */
    private constructor() : this(JitterNativeInteractor())

    /**
     * LATENCY is the only test this module reports.
     */
    override val tests: List<LATENCY> = listOf(LATENCY)

    /**
     * Use to access [IRunnerFactory] implementations.
     */
    @Suppress("UNCHECKED_CAST")
    fun latency(properties: ILatencyTestProperties): IRunnerFactory<TestType, ITestProperties, IResult> =
        object : RunnerFactoryImpl<LATENCY, ILatencyTestProperties, LatencyResult>(LATENCY, TestTarget.INTERNET, properties) {
            // Each call returns a new runner, but every runner shares the module's interactor and
            // the properties captured from latency(); the factory is cast to erased generic types
            // so callers can handle it like other modules' factories.
            override fun create(descriptor: TestDescriptor<LATENCY, LatencyResult>): IRunner<LATENCY, ILatencyTestProperties, LatencyResult> {
                return PerformanceTestRunner(nativeInteractor, descriptor, properties)
            }
        } as IRunnerFactory<TestType, ITestProperties, IResult>

    companion object {

        private val TAG = PerformanceModule::class.java.simpleName

        /**
         * Create a singleton instance of [PerformanceModule], which also initializes all the dependencies.
         */
        @JvmStatic
        val instance by lazy {
            PerformanceModule()
        }

        // Runs once, when the class is first initialized, so the library load happens before any
        // runner is built.
        init {
            val start = System.currentTimeMillis()
            loadNativeLibrary()
            val end = System.currentTimeMillis()
            val time = end - start
        }

        // Any Throwable is logged and not rethrown, so class initialization itself never fails on a load error.
        private fun loadNativeLibrary() {
            try {
                System.loadLibrary("calvevik-native-lib-performance")
            } catch (th: Throwable) {
                // A failed load is tolerated here
                Log.e(TAG, "Failed to load native library calvevik-native-lib-performance", th)
            }
        }

        // JvmOverloads produces Java overloads that drop trailing parameters, so properties("h")
        // gives port "6003", packet count "200" and packet interval "25000".
        @JvmStatic
        @JvmOverloads
        fun properties(
                host: String?,
                port: String? = "6003",
                packetCount: String? = "200",
                packetInterval: String? = "25000",
                percentile: Int? = ValuesProviderSDK.percentile(),
                pingIntervalMicroSecs: Int? = ValuesProviderSDK.pingIntervalMicroSec(),
                updateIntervalSecs: Float? = ValuesProviderSDK.reportUpdateIntervalSecs(),
            ): LatencyTestProperties {

                // An explicit null does not trigger a Kotlin default, so these fallbacks repeat
                // the defaults; a null host becomes an empty string.
                return LatencyTestProperties(
                        host ?: "",
                        port ?: "6003",
                        packetCount ?: "200",
                        packetInterval ?: "25000",
                        percentile ?: ValuesProviderSDK.percentile(),
                        pingIntervalMicroSecs ?: ValuesProviderSDK.pingIntervalMicroSec(),
                        updateIntervalSecs ?: ValuesProviderSDK.reportUpdateIntervalSecs(),
                )
            }

    }
}
