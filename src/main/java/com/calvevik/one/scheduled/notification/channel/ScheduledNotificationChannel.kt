/*
 * Creates the two notification channels for scheduled tests and returns each channel's id so the
 * caller can attach notifications to it. One is a low-importance channel for a test in progress
 * and the other a high-importance channel for finished results. Each function registers its
 * channel every time it is called. Registering an id that already exists does not add a second
 * channel.
 */
package com.calvevik.one.scheduled.notification.channel

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.calvevik.one.scheduled.R

object ScheduledNotificationChannel {

    /**
     * Notification channels exist only from Android O. TargetApi only silences lint, so callers
     * must check the SDK level before calling either function.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun runningNotificationChannel(context: Context): String {
        val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // LOW importance shows the running notification without sound or heads-up display.
        val importance = NotificationManager.IMPORTANCE_LOW
        val title = context.getString(R.string.running_notification_title)

        val channel =
            NotificationChannel(RUNNING_NOTIFICATION_CHANNEL_ID, title, importance).apply {
                enableLights(true)
                enableVibration(false)
            }

        service.createNotificationChannel(channel)
        return RUNNING_NOTIFICATION_CHANNEL_ID
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun completeNotificationChannel(context: Context): String {
        val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val title = context.getString(R.string.results_notification_title)
        val description = context.getString(R.string.results_notification_collapsed_message)
        // HIGH importance lets the results notification make a sound and peek onto the screen,
        // though vibration is turned off below.
        val importance = NotificationManager.IMPORTANCE_HIGH

        val channel =
            NotificationChannel(COMPLETE_NOTIFICATION_CHANNEL_ID, title, importance).apply {
                this.description = description
                enableLights(true)
                enableVibration(false)
            }
        service.createNotificationChannel(channel)
        return COMPLETE_NOTIFICATION_CHANNEL_ID
    }

    /**
     * The ids must stay stable, because a changed id would register a new channel next to the old
     * one.
     */
    private const val RUNNING_NOTIFICATION_CHANNEL_ID = "running_rbf_channel_01"
    private const val COMPLETE_NOTIFICATION_CHANNEL_ID = "running_rbf_channel_02"

    const val RUNNING_NOTIFICATION_ID = 1374
    const val COMPLETE_NOTIFICATION_ID = 1375
}
