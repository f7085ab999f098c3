/*
 * Runs the scheduled tests as a WorkManager job and reports progress through the scheduler
 * notification. The validator's boolean decides the path. False returns a retry result without
 * running anything. True subscribes to the test stream, which shows an in-progress notification on
 * subscribe and collects every emitted item. It then posts a completion notification carrying the
 * first ResultInfoUi's result id. Errors clear the notification, and stopping the worker clears it
 * too.
 */
package com.calvevik.one.scheduler

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.scheduler.notification.NotificationStatus
import com.calvevik.one.scheduler.notification.ScheduledTestNotificationManager
import com.calvevik.one.scheduler.requestValidator.ScheduledTestValidator
import com.calvevik.one.speed_test_runner.domain.RunTestsUseCase
import logging.AppLogger
import io.reactivex.Single

class TestSchedulerWorker(
    private val context: Context,
    params: WorkerParameters,
    private val runTestsUseCase: RunTestsUseCase,
    private val testValidator: ScheduledTestValidator,
    private val notificationManager: ScheduledTestNotificationManager,
) : RxWorker(context, params) {

    /**
     * An error from the test stream is not mapped to a Result here. It only clears the
     * notification and then reaches the returned Single as is.
     */
    override fun createWork(): Single<Result> {
        AppLogger.d("Starting work")
        return testValidator.isAbleToRun().flatMap { isAbleToRun ->
            if (isAbleToRun) {
                runTestsUseCase(
                    null,
                    SKSubmissionCategory.CONSUMER_CROWDSOURCED,
                    true)
                    .doOnSubscribe {
                        AppLogger.d("Running test")
                        // Runs at subscription, before any test output arrives, so the
                        // notification is visible for the whole run.
                        notificationManager.startNotification(NotificationStatus.IN_PROGRESS, null)
                    }
                    .doOnComplete {
                        AppLogger.d("Completed test")
                    }.doOnError {
                        AppLogger.d("Scheduled test error")
                        notificationManager.stopNotification()
                    }.toList().map { result ->
                        val resultsInfoUi = result.filterIsInstance<ResultInfoUi>().getOrNull(0)
                        val id = resultsInfoUi?.resultId
                        notificationManager.startNotification(NotificationStatus.COMPLETE, id)
                        Result.success()
                    }
            } else {
                AppLogger.d("Test scheduler validation failed - invoke retry")
                // WorkManager reschedules this run using the request's backoff settings.
                Single.just(Result.retry())
            }
        }
    }

    /**
     * Called when WorkManager stops the job. Clearing here stops the in-progress notification from
     * outliving the run.
     */
    override fun onStopped() {
        super.onStopped()
        notificationManager.stopNotification()
    }
}
