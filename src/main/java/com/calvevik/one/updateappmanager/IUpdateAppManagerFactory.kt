/*
 * Builds an IUpdateAppManager from a screen, the build config, the store of cancelled installs and
 * the update config. GoogleUpdateAppManagerFactory is the implementation shown here.
 */
package com.calvevik.one.updateappmanager

interface IUpdateAppManagerFactory {
    fun create(
        screen: UpdateAppScreen,
        buildConfig: AppBuildConfig,
        updateAppManagerStore: IUpdateAppManagerStore,
        appUpdateConfig: AppUpdateConfig,
    ): IUpdateAppManager
}

/**
 * The Google Play path: the update manager that IUpdateAppManager.default builds.
 */
object GoogleUpdateAppManagerFactory : IUpdateAppManagerFactory {
    /**
     * Passes all four arguments straight to IUpdateAppManager.default, unchanged.
     */
    override fun create(
        screen: UpdateAppScreen,
        buildConfig: AppBuildConfig,
        updateAppManagerStore: IUpdateAppManagerStore,
        appUpdateConfig: AppUpdateConfig,
    ): IUpdateAppManager = IUpdateAppManager.default(screen, buildConfig, updateAppManagerStore, appUpdateConfig)
}
