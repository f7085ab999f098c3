/*
 * Hides the alert panel, then tries to open the system airplane-mode settings screen.
 */
package com.calvevik.one.executor.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings

internal fun ExecutorActivity.openAirplaneModeSettings() {
    alertDelegate?.togglePanel(400, false)
    try {
        val intent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
        // The new-task flag starts the settings screen in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No settings screen to open; the failure is otherwise ignored
        tag
    }
}
