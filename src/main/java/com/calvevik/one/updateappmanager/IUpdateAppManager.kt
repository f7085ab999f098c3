/*
 * Defines how a screen drives in-app updates: it calls checkAppUpdate, forwards activity results
 * to handleResult, observes appUpdateState, calls completeUpdate to finish an update and calls
 * onDestroy when done. The companion builds the Play Core-backed UpdateAppManager and wraps the
 * store in UpdateAppManagerUseCase for it.
 */
package com.calvevik.one.updateappmanager

import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

interface IUpdateAppManager {
    val appUpdateState: MutableLiveData<AppUpdateState>
    fun checkAppUpdate()
    fun handleResult(requestCode: Int, resultCode: Int)
    fun completeUpdate()
    fun onDestroy()

    companion object {
        private fun googleUpdateAppManager(
            screen: UpdateAppScreen,
            appUpdateConfig: AppUpdateConfig,
            buildConfig: AppBuildConfig,
            updateAppManagerStore: IUpdateAppManagerStore,
        ): UpdateAppManager {
            // Throws NullPointerException if screen.activity no longer holds an activity, since
            // AppUpdateManagerFactory.create needs one here.
            val activity = screen.activity.get()!!
            return UpdateAppManager(
                screen,
                appUpdateConfig,
                AppUpdateManagerFactory.create(activity),
                buildConfig,
                UpdateAppManagerUseCase(updateAppManagerStore),
            )
        }

        // This is the public entry point. It reorders the arguments for the private builder, so
        // callers only ever see the interface type.
        fun default(
            screen: UpdateAppScreen,
            buildConfig: AppBuildConfig,
            updateAppManagerStore: IUpdateAppManagerStore,
            appUpdateConfig: AppUpdateConfig,
        ): IUpdateAppManager {
            return googleUpdateAppManager(screen, appUpdateConfig, buildConfig, updateAppManagerStore)
        }
    }
}
