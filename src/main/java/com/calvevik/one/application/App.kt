/*
 * Application class that, at start-up, sets up Crashlytics, a process-lifecycle observer, a
 * scheduled test work request and a connectivity listener. Every subscription goes into one
 * CompositeDisposable, which is disposed when the process lifecycle reports ON_DESTROY. When a
 * cached test result is flushed, onCacheItemFlushed updates the stored record. It uses the Rx
 * repository when a BDC submission can be built, and a coroutine-run ResultRepository otherwise.
 */
package com.calvevik.one.application

import android.net.ConnectivityManager
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvevik.android.SKSdk
import com.calvevik.android.bdc.data.api.model.request.BDCSubmitMetricsRequest
import com.calvevik.android.model.metric.TestResults
import com.calvevik.one.core.data.result.TestResultRepository
import com.calvevik.one.core.ext.observeBroadcasts
import com.calvevik.android.extensions.toBdcSubmission
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.scheduler.requestBuilder.ScheduledTestWorkRequestBuilder
import dagger.hilt.android.HiltAndroidApp
import rx.addTo
import logging.AppLogger
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltAndroidApp
class App : Hilt_App(), SKSdk.Listener, LifecycleObserver, Configuration.Provider {
    @Inject
    lateinit var testResultRepository: TestResultRepository

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var scheduledTestWorkRequestBuilder: ScheduledTestWorkRequestBuilder

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // sdk.version is assigned before super.onCreate() runs, so it is already 1 during the
        // superclass's start-up.
        setSdkVersion()
        super.onCreate()
        // app is assigned only after super.onCreate(), so reading App.app earlier throws
        // UninitializedPropertyAccessException.
        app = this
        initialiseCrashlytics()
        initLifecycleCallbacks()
        initScheduledTestWorker()
        initNetworkChangedDetection()
        initialiseCalligraphy()
    }


    override val panel: Int get() = 229
    override val appName get() = "Example Broadband Checker"
    override val backgroundPermissionAvailable: Boolean = true

    override var source: String? = null

    override val anonymize: Boolean
        get() = false

    override val doNotShowNRNSA: Boolean
        get() = false

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
    }

    override fun onCacheItemFlushed(testResults: TestResults) {
        AppLogger.d("cache item flushed")

        testResults ?: return

        // A failure while converting the submission is logged and handled like a missing
        // submission, which sends the result to the local-update branch below.
        val request: BDCSubmitMetricsRequest? = try {
            testResults.submission?.toBdcSubmission()
        } catch (e: Exception) {
            AppLogger.e(e)
            null
        }

        val testId = testResults.testId
        // Neither branch can record anything without a testId, so the method stops here.
        if (testId == null) {
            AppLogger.d("Flushed result item doesn't have a valid testId.")
            return
        }

        if (request != null) {
            // This branch needs the uuid, so a result without one is skipped. The subscription is
            // kept in disposables so that ON_DESTROY disposes it.
            testResults.uuid?.let { uuid ->
                disposables.addTo(testResultRepository.updateTestId(uuid, testId).subscribe())
            }
        } else {
            // Without a BDC submission only the locally stored entry is updated
            GlobalScope.launch {
                // Unlike the branch above, the uuid is passed here even when it is null.
                val resultRepository = ResultRepository(database)
                resultRepository.updateFlushedEntity(testId, testResults.uuid)
            }
        }
    }

    private fun initNetworkChangedDetection() {
        observeBroadcasts(ConnectivityManager.CONNECTIVITY_ACTION)
            .subscribe {
                // Each connectivity broadcast triggers a cache flush, but only while the SDK
                // reports a connection.
                if (sdk.networkState.isConnected) {
                    AppLogger.d("flush cache")
                    sdk.flushCache()
                }
            }
            .let { disposables.addTo(it) }
    }

    private fun initScheduledTestWorker() {
        scheduledTestWorkRequestBuilder.submitWorkRequest()
    }

    private fun initialiseCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()

        val agentId = sdk.store.agentIdentifier()
        // Crashlytics gets a user id only when the agent identifier is non-null and non-empty,
        // while collection is enabled either way.
        if (!agentId.isNullOrEmpty()) {
            crashlytics.setUserId(agentId)
        }

        crashlytics.setCrashlyticsCollectionEnabled(true)
        AppLogger.d("Firebase Crashlytics has been initialised.")
    }

    private fun setSdkVersion() {
        sdk.version = 1
    }

    private fun initLifecycleCallbacks() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * WorkManager reads this configuration so that its workers are built by the injected Hilt
     * factory, which must be injected before WorkManager first asks.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    companion object {
        lateinit var app: App
    }
}
