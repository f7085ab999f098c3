/*
 * Fixed build settings with debug off, version 3.1.4711 and export tests enabled, used as the
 * proxy's starting value.
 */
package com.calvevik.one.application

import com.calvevik.one.updateappmanager.AppBuildConfig

 class DefaultAppBuildConfig: AppBuildConfig {
     override val isDebug: Boolean
         get() = false
     override val versionNumber: String = "3.1.4711"
     override val enabledExportTests: Boolean
          get() = true
}
