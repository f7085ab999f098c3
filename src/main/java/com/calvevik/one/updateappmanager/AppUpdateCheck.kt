/*
 * Decides whether to offer an in-app update and reports the outcome through a shared
 * AppUpdateState LiveData. checkAppUpdate first applies the remote update rules locally, and if
 * they rule out an update it posts ProcessComplete at once. Otherwise it waits for the Play update
 * info. A priority of at least 5 starts the immediate flow. A lower priority starts the flexible
 * flow only when the use case allows a request for the configured interval. The caller supplies
 * both flow starters, and no state is posted here once a flow starts. postValue is used because
 * the listeners post the result later.
 */
package com.calvevik.one.updateappmanager

import androidx.lifecycle.MutableLiveData

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.calvevik.one.datetimeutil.IAppCalendar

class AppUpdateCheck(
    private val appUpdateConfig: AppUpdateConfig,
    private val appUpdateManager: AppUpdateManager,
    private val buildConfig: AppBuildConfig,
    private val updateAppManagerUseCase: UpdateAppManagerUseCase,
    private val appUpdateState: MutableLiveData<AppUpdateState>,
    private val calendar: IAppCalendar = IAppCalendar.newInstance()
) : IAppUpdateCheck {

    override fun checkAppUpdate(
        startImmediateUpdateFlow: (appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) -> Unit,
        startFlexibleUpdateFlow: (appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) -> Unit
    ) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        val appUpdateAvailable = AppUpdateCheckAvailability(
            appUpdateConfig = appUpdateConfig,
            buildConfig = buildConfig,
            calendar = calendar
        ).appUpdateAvailable()

        if (appUpdateAvailable) {
            // Priority is read once, so the success and failure listeners act on the same value.
            val isHighPriorityUpdate = this@AppUpdateCheck.isHighPriorityUpdate()

            appUpdateInfoTask
                .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                    when (appUpdateInfo.updateAvailability()) {
                        UpdateAvailability.UPDATE_AVAILABLE -> {
                            // A high priority update skips the interval check and always starts
                            // the immediate flow.
                            if (isHighPriorityUpdate) {
                                startImmediateUpdateFlow(appUpdateManager, appUpdateInfo)
                            } else {
                                val shouldShow =
                                    updateAppManagerUseCase.shouldShowUpdateRequest(
                                        appUpdateConfig.interval
                                    )

                                if (shouldShow) {
                                    startFlexibleUpdateFlow(appUpdateManager, appUpdateInfo)
                                } else {
                                    appUpdateState.postValue(AppUpdateState.ProcessComplete)
                                }
                            }
                        }
                        else -> {
                            // Every availability other than UPDATE_AVAILABLE posts ProcessComplete.
                            appUpdateState.postValue(AppUpdateState.ProcessComplete)
                        }
                    }
                }

            // A failed lookup only blocks the user when the update is high priority
            appUpdateInfoTask.addOnFailureListener { error ->
                val state = if (isHighPriorityUpdate) {
                    AppUpdateState.BlockingError(exception = error)
                } else {
                    AppUpdateState.ProcessComplete
                }

                appUpdateState.postValue(state)
            }
        } else {
            appUpdateState.postValue(AppUpdateState.ProcessComplete)
        }
    }

    /**
     * Priority 5 or more counts as high and 4 does not, so the default priority of 0 never counts
     * as high.
     */
    override fun isHighPriorityUpdate(): Boolean =
        appUpdateConfig.priority >= HIGH_PRIORITY_THRESHOLD

    private companion object {
        const val HIGH_PRIORITY_THRESHOLD = 5L
    }
}
