/*
 * Builds and enqueues the periodic WorkManager job that runs TestSchedulerWorker. Its period and
 * constraints are read from the stored scheduler configuration at call time, so later changes
 * apply only when submitWorkRequest runs again. Submitting prunes finished work records. It then
 * enqueues under a fixed unique name with REPLACE, so each call cancels the existing schedule and
 * starts a new one.
 */
package com.calvevik.one.scheduler.requestBuilder

import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.calvevik.one.core.model.domain.configuration.schedulerFrequency.SchedulerFrequency
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.scheduler.TestSchedulerWorker
import java.util.concurrent.TimeUnit

class ScheduledTestWorkRequestBuilderImpl(
    private val context: Context,
    private val store: SchedulerConfigurationStore) :
    ScheduledTestWorkRequestBuilder {

    companion object {
        private const val UNIQUE_WORK_NAME = "Scheduled::Tests"
        private const val DELAY_MINUTES_PRODUCTION = 60L
        private const val DELAY_MINUTES_DEBUG = 1L
    }

    private fun buildConstraints(): Constraints {
        val configuration = store.configuration
        val builder = Constraints.Builder()
        // UNMETERED accepts any unmetered network. Otherwise any connected network will do.
        builder.setRequiredNetworkType(if (configuration.wifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED)
        builder.setRequiresCharging(configuration.waitForCharge)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The device-idle constraint is available only from API 23. Earlier versions ignore
            // waitForIdle.
            builder.setRequiresDeviceIdle(configuration.waitForIdle)
        }
        return builder.build()
    }

    private fun createWorkRequest(): PeriodicWorkRequest {
        val configurationState = store.configuration
        // The value is interpreted as milliseconds, and null falls back to the 24-hour value.
        // WorkManager raises periods below 15 minutes to 15 minutes.
        val frequency = configurationState.frequency
            ?: SchedulerFrequency.FREQUENCY_24_HOURS.value
        val constraints =  buildConstraints()
        // The initial delay means the first run comes no sooner than 60 minutes after enqueueing.
        val periodic =
            PeriodicWorkRequest.Builder(TestSchedulerWorker::class.java, frequency,
                TimeUnit.MILLISECONDS)
                .setInitialDelay(DELAY_MINUTES_PRODUCTION, TimeUnit.MINUTES)
                .addTag("ScheduledTestWorker")
                .setConstraints(constraints)

        // WorkManager rejects backoff criteria on work that requires device idle, so they are set
        // only when idle is off. Retries then wait 60, 120, 240 minutes and so on, capped at five
        // hours.
        if (!configurationState.waitForIdle) {
            // backoff when idle is off
            periodic.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, DELAY_MINUTES_PRODUCTION, TimeUnit.MINUTES)
        }
        return periodic.build()
    }

    override fun submitWorkRequest() {
        val workManager = WorkManager.getInstance(context)
        // Removes only finished, failed or cancelled work records. It does not touch pending or
        // running work.
        workManager.pruneWork()
        // REPLACE cancels any unfinished work under this name, including a running worker, before
        // enqueueing the new request.
        workManager.enqueueUniquePeriodicWork(
            UNIQUE_WORK_NAME,
            ExistingPeriodicWorkPolicy.REPLACE,
            createWorkRequest()
        )
    }
}
