/*
 * Runs the Play Core in-app update flow for one screen and reports its progress through
 * appUpdateState. checkAppUpdate hands AppUpdateCheck two callbacks that launch immediate or
 * flexible flows on the screen's activity. The outcome of each flow comes back through
 * handleResult, while install progress arrives through onStateUpdate, the registered
 * InstallStateUpdatedListener. Both paths publish AppUpdateState values with postValue, so
 * observers receive them on the main thread.
 */
package com.calvevik.one.updateappmanager

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * By default, appUpdateState starts at None, and the same LiveData instance is passed to the
 * default AppUpdateCheck.
 */
class UpdateAppManager internal constructor(
    private val screen: UpdateAppScreen,
    private val appUpdateConfig: AppUpdateConfig,
    private val appUpdateManager: AppUpdateManager,
    private val buildConfig: AppBuildConfig,
    private val updateAppManagerUseCase: UpdateAppManagerUseCase,
    override val appUpdateState: MutableLiveData<AppUpdateState> = MutableLiveData(AppUpdateState.None),
    private val appUpdateCheck: AppUpdateCheck =
        AppUpdateCheck(appUpdateConfig, appUpdateManager, buildConfig, updateAppManagerUseCase, appUpdateState)
) : IUpdateAppManager, InstallStateUpdatedListener {
    init {
        // Paired with unregisterListener(this) in onDestroy, so onDestroy should be called once the
        // screen is finished.
        appUpdateManager.registerListener(this)
    }
    /**
     * Nothing starts if the screen's activity has been collected. A flow that does start reports
     * back through handleResult under APP_FLEXIBLE_UPDATE_REQUEST_CODE.
     */
    private fun startFlexibleUpdateFlow(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        screen.activity.get()?.let { ref ->
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                ref,
                APP_FLEXIBLE_UPDATE_REQUEST_CODE,
            )
        }
    }

    /**
     * Works like the flexible flow but uses the IMMEDIATE type and reports under
     * APP_IMMEDIATE_UPDATE_REQUEST_CODE.
     */
    private fun startImmediateUpdateFlow(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        screen.activity.get()?.let { ref ->
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                ref,
                APP_IMMEDIATE_UPDATE_REQUEST_CODE,
            )
        }
    }

    /**
     * AppUpdateCheck chooses which flow to start. Both are passed as bound references, so they
     * launch on this instance's screen.
     */
    override fun checkAppUpdate() {
        appUpdateCheck.checkAppUpdate(
            ::startImmediateUpdateFlow,
            ::startFlexibleUpdateFlow,
        )
    }

    override fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /**
     * Request codes match those passed to startUpdateFlowForResult in the start flows; any other
     * code is ignored.
     */
    override fun handleResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            APP_IMMEDIATE_UPDATE_REQUEST_CODE -> {
                // For an immediate update, any result other than RESULT_OK re-enters
                // checkAppUpdate, so AppUpdateCheck decides again.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        appUpdateState.postValue(AppUpdateState.ProcessComplete)
                    }
                    else -> checkAppUpdate()
                }
            }
            APP_FLEXIBLE_UPDATE_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // RESULT_OK means the user accepted the flexible download. State stays
                        // Processing until onStateUpdate posts later statuses.
                        appUpdateState.postValue(AppUpdateState.Processing(appUpdateCheck.isHighPriorityUpdate()))
                    }
                    Activity.RESULT_CANCELED -> {
                        // Records the cancellation through the use case before posting
                        // ProcessComplete. Result codes other than OK and CANCELED re-run the
                        // check.
                        updateAppManagerUseCase.installCancelled()
                        appUpdateState.postValue(AppUpdateState.ProcessComplete)
                    }
                    else -> checkAppUpdate()
                }
            }
        }
    }

    override fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    override fun onStateUpdate(state: InstallState) {
        // The flag is read on every event, so each Processing state carries the current priority.
        val isHighPriority = appUpdateCheck.isHighPriorityUpdate()
        // Statuses not listed here, such as UNKNOWN or REQUIRES_UI_INTENT, leave the state
        // unchanged.
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                appUpdateState.postValue(AppUpdateState.Downloaded)
            }
            InstallStatus.PENDING,
            InstallStatus.DOWNLOADING,
            InstallStatus.INSTALLING,
            -> {
                appUpdateState.postValue(AppUpdateState.Processing(isHighPriority))
            }
            InstallStatus.INSTALLED -> {
                appUpdateState.postValue(AppUpdateState.ProcessComplete)
            }
            InstallStatus.FAILED,
            InstallStatus.CANCELED,
            -> {
                val errorCode = state.installErrorCode()
                // A priority at or above HIGH_PRIORITY_UPDATE makes a failure blocking. For
                // example, priority 5 posts BlockingError(errorCode), while priority 4 posts
                // Error(errorCode).
                val error = if (appUpdateConfig.priority >= HIGH_PRIORITY_UPDATE) {
                    AppUpdateState.BlockingError(errorCode)
                } else {
                    AppUpdateState.Error(errorCode)
                }
                appUpdateState.postValue(error)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * The two codes differ so handleResult can tell the flows apart. Any other activity result
         * forwarded with these codes would be handled as an update result.
         */
        const val APP_IMMEDIATE_UPDATE_REQUEST_CODE = 4242
        const val APP_FLEXIBLE_UPDATE_REQUEST_CODE = 4243
        const val HIGH_PRIORITY_UPDATE = 5
    }
}
