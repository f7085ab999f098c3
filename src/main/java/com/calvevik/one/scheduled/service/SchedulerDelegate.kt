/*
 * Holds one app-wide periodic background job in WorkManager under a single unique name. invoke
 * must run before schedule or cancel, because until then the lateinit fields throw when read.
 * schedule asks schedulerInit for a duration in seconds and derives the repeat interval, initial
 * delay and backoff from it. It then replaces any existing job with one bound to network,
 * charging, idle and battery constraints, and returns the seconds, or null when nothing was
 * scheduled.
 */
package com.calvevik.one.scheduled.service

import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.scheduled.ISchedulerRemoteConfigRepository
import com.calvevik.one.scheduled.SchedulerInitUseCase
import com.calvevik.one.scheduled.model.IScheduledTestState
import java.util.concurrent.TimeUnit
import kotlin.math.min

object SchedulerDelegate {

    private lateinit var manager: WorkManager
    private lateinit var schedulerInit: SchedulerInitUseCase
    private lateinit var remoteConfigRepository: ISchedulerRemoteConfigRepository

    private const val BACKGROUND_JOB_TAG = "sk::background::test::executor"
    private const val TIME_DEBUG = 1L
    private const val TIME_PRODUCTION = 60L
    private val TAG = SchedulerDelegate::class.java.simpleName

    /**
     * Each call overwrites all three fields. The defaults build the repository and the use case
     * from applicationContext.
     */
    operator fun invoke(
        manager: WorkManager,
        applicationContext: Context,
        remoteConfigRepository: ISchedulerRemoteConfigRepository =
            ISchedulerRemoteConfigRepository.instance(),
        schedulerInit: SchedulerInitUseCase =
            SchedulerInitUseCase(
                remoteConfigRepository,
                IScheduledTestState.newInstance(
                    applicationContext
                )
            )
    ): SchedulerDelegate {
        this.manager = manager
        this.schedulerInit = schedulerInit
        this.remoteConfigRepository = remoteConfigRepository

        return this
    }

    fun cancel() {
        // Cancels by unique work name; the same string is also added as a tag in schedule.
        manager.cancelUniqueWork(BACKGROUND_JOB_TAG)
    }

    @Suppress("MagicNumber")
    fun schedule(scheduledConfiguration: ScheduledConfiguration): Long? {
        // Return seconds.
        val durationTime = schedulerInit.execute()

        // When execute returns null, nothing is enqueued and schedule returns null.
        durationTime?.let {
            // The configured frequency is in milliseconds and is truncated to whole minutes, e.g.
            // 5,400,000 ms gives 90.
            val frequencyMinutes =
                scheduledConfiguration.frequency?.toLong()
                    ?.let { TimeUnit.MILLISECONDS.toMinutes(it) }
            // Truncates, e.g. 7,200 s gives 120 minutes and 90 s gives 1.
            val duration = TimeUnit.SECONDS.toMinutes(it)
            // The duration is capped at 60 minutes and used as the initial delay: 120 gives 60, 30
            // gives 30.
            val flexInterval = min(TIME_PRODUCTION, duration)
            // Since flexInterval is already at most 60, this always equals flexInterval.
            val backoffCriteria = min(TIME_PRODUCTION, flexInterval)

            // A configured frequency wins over the duration, e.g. 90 minutes even when the
            // duration is 120.
            val interval: Long = frequencyMinutes ?: duration

            val backGroundWork =
                PeriodicWorkRequest.Builder(
                    ScheduledTestWorker::class.java,
                    interval,
                    TimeUnit.MINUTES
                )
                    .addTag(BACKGROUND_JOB_TAG)
                    .setConstraints(constraints(scheduledConfiguration))
                    .setInitialDelay(flexInterval, TimeUnit.MINUTES)
                    .apply {
                        // WorkManager refuses backoff criteria on a request that requires device
                        // idle, so none is set here.
                        if (scheduledConfiguration.waitForIdle) {
                            // No backoff criteria when waiting for the device to be idle.
                        } else {
                            setBackoffCriteria(
                                BackoffPolicy.EXPONENTIAL,
                                backoffCriteria,
                                TimeUnit.MINUTES
                            )
                        }
                    }.build()

            manager.apply {
                // Clears finished work records before enqueuing.
                pruneWork()
                // REPLACE cancels any job with this name, so repeated calls keep a single job.
                enqueueUniquePeriodicWork(
                    BACKGROUND_JOB_TAG,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    backGroundWork
                )
            }
        }

        "Background Test - Scheduled[~${durationTime} seconds]"

        // The returned value is in seconds, not the minutes used for the request.
        return durationTime
    }

    /**
     * Battery-not-low is always required, whatever the configuration.
     */
    private fun constraints(scheduledConfiguration: ScheduledConfiguration): Constraints =
        Constraints.Builder()
            .apply {
                // wifiOnly takes priority: with both wifiOnly and allowRoaming set, only unmetered
                // networks qualify. Roaming networks are excluded only when both flags are false.
                if (scheduledConfiguration.wifiOnly) {
                    setRequiredNetworkType(NetworkType.UNMETERED)
                } else if (scheduledConfiguration.allowRoaming) {
                    setRequiredNetworkType(NetworkType.CONNECTED)
                } else {
                    setRequiredNetworkType(NetworkType.NOT_ROAMING)
                }
                setRequiresCharging(scheduledConfiguration.waitForCharge)
            }.apply {
                // The idle constraint exists only from API 23. Below that, waitForIdle still skips
                // the backoff but adds no constraint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setRequiresDeviceIdle(scheduledConfiguration.waitForIdle)
                }
            }
            .setRequiresBatteryNotLow(true)
            .build()
}
