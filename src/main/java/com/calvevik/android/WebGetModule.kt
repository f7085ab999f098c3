/*
 * Provides the browsing test, which runs through a native interactor against the internet target.
 * Initializing the companion object first attempts to load the webget native library. The shared
 * instance is then built through the private constructor, which supplies a fresh
 * BrowsingNativeInteractor. BrowsingTestProperties from properties() are handed to browsing(),
 * whose factory gives each runner it creates this module's interactor.
 */
package com.calvevik.android

import android.util.Log
import com.calvevik.android.model.TestTarget
import com.calvevik.android.model.agent.runner.impl.BrowsingTestRunner
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.agent.runner.properties.impl.BrowsingTestProperties
import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.android.model.interactor.impl.BrowsingNativeInteractor
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.android.model.runner.TestDescriptor

class WebGetModule(private val nativeInteractor : BrowsingNativeInteractor) : IModule {
    companion object {
        private val TAG = WebGetModule::class.java.simpleName

        @JvmStatic
        val instance: WebGetModule by lazy {
            WebGetModule()
        }

        /**
         * Runs once, when the companion object is initialized, which happens before instance or
         * properties() can be reached.
         */
        init{
            val startTime = System.currentTimeMillis()
            loadNativeLibrary()
            val endTime = System.currentTimeMillis() - startTime
        }

        private fun loadNativeLibrary() {
            try {
                System.loadLibrary("calvevik-native-lib-webget")
            } catch (t : Throwable) {
                // A failure to load the native library is logged and tolerated here
                Log.e(TAG, "Unable to load native library calvevik-native-lib-webget", t)
            }
        }

        /**
         * Both timeouts default to 30 and, like the base URL, are passed to BrowsingTestProperties
         * unchanged.
         */
        @JvmStatic
        fun properties(baseUrl: String = "www.browsing-target.example",
                       connectionTimeout: Long = 30L,
                       transferTimeout: Long = 30L) : BrowsingTestProperties {
            return BrowsingTestProperties(baseUrl, connectionTimeout, transferTimeout)
        }
    }

    /**
     * Used by instance; each call makes a new interactor, so modules built this way do not share
     * one.
     */
    private constructor() : this(BrowsingNativeInteractor())

    override val tests = listOf(BROWSING)
    fun browsing(properties: BrowsingTestProperties) : IRunnerFactory<TestType, ITestProperties, IResult> {
        return object : RunnerFactoryImpl<BROWSING, BrowsingTestProperties, WebBrowsingResult>(BROWSING, TestTarget.INTERNET, properties) {
            /**
             * Every runner from this factory gets the same nativeInteractor and the properties
             * captured by browsing().
             */
            override fun create(descriptor: TestDescriptor<BROWSING, WebBrowsingResult>) : IRunner<BROWSING, BrowsingTestProperties, WebBrowsingResult> {
                return BrowsingTestRunner(nativeInteractor, descriptor, properties)
            }
        } as IRunnerFactory<TestType, ITestProperties, IResult>
    }
}
