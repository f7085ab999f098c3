/*
 * Hides the alert panel, if one exists, then finishes the activity.
 */
package com.calvevik.one.executor.presentation

internal fun ExecutorActivity.finishAfterError() {
    alertDelegate?.togglePanel(300, false)
    finish()
}
