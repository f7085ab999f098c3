/*
 * Builds the ongoing notification shown while scheduled tests run. The no-argument create uses the
 * default running_scheduled_tests text, and the other create takes caller-supplied progress text.
 */
package com.calvevik.one.scheduled.notification

import android.app.Notification
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.calvevik.one.scheduled.R
import com.calvevik.one.scheduled.notification.channel.ScheduledNotificationChannel

/**
 * The ongoing notification shown while a scheduled test runs (id 1374).
 */
class RunningNotification(private val context: Context) {

    fun create(): Notification = create(context.getString(R.string.running_scheduled_tests))

    fun create(message: String): Notification {
        // Android O and later need a channel. Below O, NotificationCompat ignores the channel id
        // passed to the builder.
        val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ScheduledNotificationChannel.runningNotificationChannel(context)
        } else ""
        // setProgress(0, 0, true) shows an indeterminate bar, and setOngoing stops the user from
        // swiping it away. Low priority keeps it quiet on versions that use priority instead of
        // channel importance.
        return NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_scheduled_test)
            .setContentTitle(context.getString(R.string.running_notification_title))
            .setContentText(message)
            .setOngoing(true)
            .setProgress(0, 0, true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }
}
