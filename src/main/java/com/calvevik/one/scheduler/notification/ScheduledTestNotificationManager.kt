/*
 * Contract to start a notification from a nullable status and result id, and to stop it.
 */
package com.calvevik.one.scheduler.notification

interface ScheduledTestNotificationManager {
    fun startNotification(notificationStatus: NotificationStatus?, testResultId: String?)

    fun stopNotification()
}
