/*
 * Opened from the completion notification, it passes the result id extra on to MainActivity2 in a
 * new cleared task and then finishes itself.
 */
package com.calvevik.one.scheduler.activity

import android.content.Intent
import android.os.Bundle
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.scheduler.R
import logging.AppLogger

class ScheduledTestCompleteActivity:BaseActivity() {
    override val layout: Int get() = R.layout.activity_scheduled_test_complete

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the notification carried no result id. It is forwarded unchanged.
        val notificationId = intent.getStringExtra("key::notification::id")
        try {

            val intent = Intent(this, com.calvevik.one.presentation.main2.activity.MainActivity2::class.java).apply {
                // CLEAR_TASK with NEW_TASK empties the target task, so MainActivity2 starts as its
                // only activity.
                flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("key::notification::id", notificationId)
            }
            startActivity(intent)
            finish()
        } catch (e: ClassNotFoundException) {
            AppLogger.error(e)
        }
    }
}
