package com.calvevik.one.updateappmanager

import com.calvevik.one.datetimeutil.IAppCalendar

/**
 * An update is due when this build's version is below the configured minimum version and the
 * configured date, if any, has come. Debug builds are never asked to update.
 */
class AppUpdateCheckAvailability(
    private val appUpdateConfig: AppUpdateConfig,
    private val buildConfig: AppBuildConfig,
    private val calendar: IAppCalendar
) {

    fun appUpdateAvailable(): Boolean {
        if (buildConfig.isDebug) return false
        val date = appUpdateConfig.date
        if (date != null && calendar.now().before(date)) return false
        return compareVersions(buildConfig.versionNumber, appUpdateConfig.minVersion) < 0
    }

    private fun compareVersions(first: String, second: String): Int {
        val a = first.split('.').map { it.toIntOrNull() ?: 0 }
        val b = second.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val difference = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }
}
