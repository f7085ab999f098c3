/*
 * Starts an update check and hands the Play update manager and update info to the immediate or
 * flexible callback.
 */
package com.calvevik.one.updateappmanager

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

interface IAppUpdateCheck {
    fun checkAppUpdate(
        startImmediateUpdateFlow: (appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) -> Unit,
        startFlexibleUpdateFlow: (appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) -> Unit
    )

    /**
     * Reports whether the pending update counts as high priority.
     */
    fun isHighPriorityUpdate(): Boolean
}
