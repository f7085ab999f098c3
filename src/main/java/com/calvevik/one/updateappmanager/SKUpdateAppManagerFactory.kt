/*
 * Implements IUpdateAppManagerFactory by returning g_2, built from the build config and the update
 * config.
 */
package com.calvevik.one.updateappmanager

import td.g_2

object SKUpdateAppManagerFactory : IUpdateAppManagerFactory {
    override fun create(
        screen: UpdateAppScreen,
        buildConfig: AppBuildConfig,
        updateAppManagerStore: IUpdateAppManagerStore,
        appUpdateConfig: AppUpdateConfig,
    ): IUpdateAppManager {
        return g_2(buildConfig, appUpdateConfig)
    }
}
