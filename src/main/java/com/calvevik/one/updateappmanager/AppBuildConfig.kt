/*
 * Build facts that the update code reads: whether the build is debug, its version string, and an
 * export flag.
 */
package com.calvevik.one.updateappmanager

interface AppBuildConfig {
    val isDebug: Boolean
    val versionNumber: String
    val enabledExportTests: Boolean
}
