/*
 * Builds runner factories for HTTP download and upload tests. Every runner from one module shares
 * the module's native interactor. Callers get an instance (usually the lazy singleton), build
 * settings with properties, and pass them to download or upload. The returned factory's create
 * builds the runner from a TestDescriptor. Loading the class first triggers the companion's
 * attempt to load the native HTTP library.
 */
package com.calvevik.android

import android.util.Log
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.impl.DownloadTestRunner
import com.calvevik.android.model.agent.runner.impl.UploadTestRunner
import com.calvevik.android.model.agent.runner.properties.IHttpTestProperties
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.agent.runner.properties.impl.HttpTestProperties
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.interactor.IHttpNativeInteractor
import com.calvevik.android.model.interactor.impl.HttpNativeInteractor
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TestDescriptor
import com.calvevik.android.values.ValuesProviderSDK

/**
 * Every runner this module creates reuses nativeInteractor.
 */
class HttpModule internal constructor(
    private val nativeInteractor: IHttpNativeInteractor
): IModule {
    /**
     * Lists the two test types download and upload can produce.
     */
    override val tests: List<TestType> = listOf(DOWNLOAD, UPLOAD)

    /**
     * Builds the module with a fresh HttpNativeInteractor; the lazy instance below is created
     * through this constructor.
     */
    @Suppress("UNUSED")
    private constructor(): this(HttpNativeInteractor())

    /**
     * The anonymous factory captures properties, and its create makes a DownloadTestRunner with
     * the shared interactor; the cast only widens the static generic types, since generics are
     * erased at runtime.
     */
    fun download(properties: IHttpTestProperties): IRunnerFactory<TestType, ITestProperties, IResult> =

        object : RunnerFactoryImpl<DOWNLOAD, IHttpTestProperties, HttpResult>(DOWNLOAD, TestTarget.INTERNET, properties) {
            override fun create(descriptor: TestDescriptor<DOWNLOAD, HttpResult>) = DownloadTestRunner(
                nativeInteractor,
                descriptor,
                properties
            )
        } as IRunnerFactory<TestType, ITestProperties, IResult>

    /**
     * Mirrors download, but its create builds an UploadTestRunner.
     */
    fun upload(properties: IHttpTestProperties): IRunnerFactory<TestType, ITestProperties, IResult> =
        object : RunnerFactoryImpl<UPLOAD, IHttpTestProperties, HttpResult>(UPLOAD, TestTarget.INTERNET, properties) {
            override fun create(descriptor: TestDescriptor<UPLOAD, HttpResult>) = UploadTestRunner(
                nativeInteractor,
                descriptor,
                properties
            )
        } as IRunnerFactory<TestType, ITestProperties, IResult>


    companion object {
        private val TAG: String = HttpModule::class.java.simpleName
        // Created on first access; Kotlin's default lazy is synchronized, so concurrent first
        // callers get one instance.
        @JvmStatic
        val instance: HttpModule by lazy {
            HttpModule()
        }

        init {
            val startTime = System.currentTimeMillis()
            loadNativeLibrary()
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime
        }

        private fun loadNativeLibrary() {
            // Catching Throwable also covers UnsatisfiedLinkError, so a missing library is logged
            // and class initialisation still completes.
            try {
                System.loadLibrary("calvevik-native-lib-http")
            } catch (e: Throwable) {
                // A failure to load the library is logged here
                Log.e(TAG, "Unable to load native library calvevik-native-lib-http", e)
            }
        }

        // JvmOverloads gives Java callers overloads that drop trailing defaulted parameters, so
        // host alone suffices; port and duration are passed as strings.
        @JvmStatic
        @JvmOverloads
        fun properties (
            host: String,
            port: String = "80",
            duration: String = "5",
            numConcurrentConnections: Int = ValuesProviderSDK.numConcurrentConnections(),
            updateIntervalSecs: Float = ValuesProviderSDK.reportUpdateIntervalSecs(),
            maximumTransferSize: Int = Int.MAX_VALUE,
            binarySubdirectory: String = "",
            binarySize: Int = 1000
        ) = HttpTestProperties(
            host,
            port,
            duration,
            numConcurrentConnections,
            updateIntervalSecs,
            maximumTransferSize,
            binarySubdirectory,
            binarySize
        )
    }
}
