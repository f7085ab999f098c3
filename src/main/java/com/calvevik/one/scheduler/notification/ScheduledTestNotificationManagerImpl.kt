/*
 * Posts and dismisses the scheduler's single notification under one fixed id, so each post
 * replaces the previous one. startNotification reads the stored configuration on every call and
 * posts nothing when showNotification is off. Otherwise it builds a notification for the given
 * status, registering the channel first on Android O and later. IN_PROGRESS adds an indeterminate
 * progress bar. COMPLETE adds a tap action that opens ScheduledTestCompleteActivity with the
 * result id. stopNotification cancels by the same id whatever the setting.
 */
package com.calvevik.one.scheduler.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.scheduler.R
import com.calvevik.one.scheduler.activity.ScheduledTestCompleteActivity

class ScheduledTestNotificationManagerImpl(
    private val context: Context,
    private val store: SchedulerConfigurationStore):
    ScheduledTestNotificationManager {

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "scheduler::channel::id"
        /**
         * Used by notify, by cancel and as the PendingIntent request code, so all three refer to
         * the same notification.
         */
        private const val NOTIFICATION_ID = 1114
    }

    /**
     * Called on every post. Registering an existing channel id again does not create a second
     * channel.
     */
    private fun createChannel(): NotificationChannel {
        val name = "Scheduled tests"
        val importance = NotificationManager.IMPORTANCE_LOW
        return NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            name,
            importance
        )
    }

    /**
     * A null status gives null content text and neither a progress bar nor a tap action.
     */
    private fun createNotification(testResultId: String?, notificationStatus: NotificationStatus?): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_scheduled_test)
            .setContentTitle(context.getString(R.string.scheduled_tests))
            .setContentText(notificationStatus.getNotificationContentFromStatus())
            .setCategory(Notification.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
        if (notificationStatus == NotificationStatus.IN_PROGRESS) {
            // Indeterminate, so the max and progress values are ignored.
            notificationBuilder.setProgress(100, 0, true)
        }

        if (notificationStatus == NotificationStatus.COMPLETE) {
            // Auto cancel removes the notification once the user taps it.
            notificationBuilder.setContentIntent(notificationAction(testResultId))
                .setAutoCancel(true)
        }

        val notification = notificationBuilder.build()
        return notification
    }

    /**
     * Declared on the nullable type so that a null status maps to null text instead of needing a
     * separate check.
     */
    private fun NotificationStatus?.getNotificationContentFromStatus(): String? = when (this) {
      NotificationStatus.IN_PROGRESS -> {
          context.getString(R.string.running_scheduled_tests)
      }
      NotificationStatus.COMPLETE -> {
          context.getString(R.string.scheduled_tests_complete)
      }
      else -> { null }
    }

    /**
     * The request code is constant, and FLAG_UPDATE_CURRENT rewrites the extras of the existing
     * PendingIntent. After completions with ids a and then b, a tap delivers b.
     */
    private fun notificationAction(testResultId: String?): PendingIntent {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.setClass(context, ScheduledTestCompleteActivity::class.java)
        intent.flags =
             Intent.FLAG_ACTIVITY_NEW_TASK or  Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("key::notification::id", testResultId)
        return PendingIntent.getActivity(
            context,
            NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    override fun startNotification(notificationStatus: NotificationStatus?, testResultId: String?) {
        val showNotification = store.configuration.showNotification
        if (showNotification) {
            val notification = createNotification(testResultId, notificationStatus)
            notification.flags = notification.flags or Notification.FLAG_INSISTENT
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context
                    .applicationContext
                    .getSystemService(NotificationManager::class.java)
                    as NotificationManager
            } else {
                context
                    .getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
            }).apply {
                // Notification channels exist from API 26, and a post there needs its channel
                // registered first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel(createChannel())
                }
                NotificationManagerCompat
                    .from(context)
                    .notify(
                        NOTIFICATION_ID, notification
                    )
            }
        }
    }

    override fun stopNotification() {
        // Cancelling when nothing is posted has no effect, so this can be called on every error or
        // stop.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }
}
