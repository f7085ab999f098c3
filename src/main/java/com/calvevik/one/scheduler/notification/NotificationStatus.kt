/*
 * Two states, IN_PROGRESS and COMPLETE, that startNotification takes as its notification status.
 */
package com.calvevik.one.scheduler.notification

enum class NotificationStatus {
    IN_PROGRESS,
    COMPLETE,
}
