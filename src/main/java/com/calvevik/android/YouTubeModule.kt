/*
 * Wires the YouTube streaming test into the module system. When the companion object initializes,
 * it loads the native library once, and a lazy singleton builds the module with a default native
 * interactor. Callers first build a StreamingTestProperties through properties(), pass it to
 * streaming(), and get back a factory. Each create() on that factory yields a YouTubeTestRunner
 * that shares the module's single interactor and the captured properties.
 */
package com.calvevik.android

import android.util.Log
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.impl.YouTubeTestRunner
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.agent.runner.properties.impl.StreamingTestProperties
import com.calvevik.android.model.domain.YouTubeResult
import com.calvevik.android.model.interactor.impl.YoutubeNativeInteractor
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TestDescriptor
import kotlin.system.measureTimeMillis

class YouTubeModule(private val nativeInteractor: YoutubeNativeInteractor) : IModule {

    /**
     * Used only by the lazy instance, so the singleton always owns a freshly built interactor.
     */
    private constructor() : this(YoutubeNativeInteractor())

    companion object {
        private val TAG = YouTubeModule::class.java.simpleName

        // Kotlin's default lazy is synchronized, so concurrent first accesses still build one
        // module; reaching it first triggers the companion initializer below.
        @JvmStatic
        val instance by lazy { YouTubeModule() }

        // Runs once, when the class is initialized, so the library load happens before the
        // singleton constructs its interactor.
        init {

            val time = measureTimeMillis { loadNativeLibrary() }
        }

        /**
         * Loads the native library. Called from the companion's initializer, so it runs when the
         * class is loaded.
         */
        private fun loadNativeLibrary() {
            try {
                System.loadLibrary("calvevik-native-lib-youtube")

            } catch (e: Throwable) {
                // A failed load is logged and otherwise ignored.
                Log.e(TAG, "Unable to load native library calvevik-native-lib-youtube", e)
            }
        }

        // The given maxBitrate lambda is wrapped rather than called here, so it is re-evaluated on
        // every read; a null result falls back to 73_741_904.
        @JvmStatic
        fun properties(
            videoUrl: String,
            maxTime: Int = 10,
            range: Int = 15,
            maxTimeToConclusion: Int = 65,
            maxBitrate: () -> Int?,
            useLabMode: Boolean = false
        ) =
            StreamingTestProperties(
                videoUrl,
                maxTime,
                range,
                maxTimeToConclusion,
                maxBitrate = { maxBitrate() ?: 73_741_904 },
                useLabMode
            )

    }

    /**
     * The module exposes exactly one test type.
     */
    override val tests: List<STREAMING> = listOf(STREAMING)

    /**
     * The factory is built with concrete generic types and then cast to the wide interface type
     * that module consumers use.
     */
    @Suppress("UNCHECKED_CAST")
    fun streaming(properties: StreamingTestProperties): IRunnerFactory<TestType, ITestProperties, IResult> =
        object :
            RunnerFactoryImpl<STREAMING, StreamingTestProperties, YouTubeResult>(STREAMING, TestTarget.INTERNET, properties) {
            // Every call builds a new runner, while the interactor and properties instance are
            // shared across all runners from this factory.
            override fun create(descriptor: TestDescriptor<STREAMING, YouTubeResult>): IRunner<STREAMING, StreamingTestProperties, YouTubeResult> {
                return YouTubeTestRunner(nativeInteractor, descriptor, properties)
            }
        } as IRunnerFactory<TestType, ITestProperties, IResult>
}
