/*
 * Holds a replaceable, process-wide AppBuildConfig that starts as DefaultAppBuildConfig.
 */
package com.calvevik.one.application

import com.calvevik.one.updateappmanager.AppBuildConfig

class AppBuildConfigProxy {
    companion object {
        var appBuildConfig: AppBuildConfig = DefaultAppBuildConfig()
    }
}
