/*
 * Builds the notification for a finished scheduled test: a high-priority message that cancels
 * itself when tapped. Its text comes from fixed string resources. When the package has a launch
 * intent, tapping the notification opens it through a PendingIntent keyed by
 * COMPLETE_NOTIFICATION_ID.
 */
package com.calvevik.one.scheduled.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.scheduled.R
import com.calvevik.one.scheduled.notification.channel.ScheduledNotificationChannel

/**
 * The notification shown once a scheduled test sequence is stored (id 1375 on O and later);
 * tapping it opens the app.
 */
class CompleteNotification(private val context: Context) {

    fun create(
        configuration: ScheduledConfiguration,
        last: ResultEntity?,
        current: ResultEntity,
    ): Notification {
        // Channels exist only from Android O on. On older versions NotificationCompat ignores the
        // channel id, so the value passed in that case is never read.
        val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ScheduledNotificationChannel.completeNotificationChannel(context)
        } else ""
        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_scheduled_test)
            .setContentTitle(context.getString(R.string.results_notification_title))
            .setContentText(context.getString(R.string.results_notification_collapsed_message))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // getLaunchIntentForPackage returns null when the package has no launcher activity. In
        // that case the notification is built with no tap action.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // The notification id also serves as the PendingIntent request code.
            // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent, and a
            // mutability flag is required on Android 12 and later.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    ScheduledNotificationChannel.COMPLETE_NOTIFICATION_ID,
                    it,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
        return builder.build()
    }
}
