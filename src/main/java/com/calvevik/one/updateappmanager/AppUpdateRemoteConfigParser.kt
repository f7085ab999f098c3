/*
 * Reads the app_update_config string from Firebase Remote Config and parses it with Gson into
 * update rules. If parsing or the date conversion throws, it returns an AppUpdateConfig with every
 * default, so callers always get a config.
 */
package com.calvevik.one.updateappmanager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class AppUpdateRemoteConfigParser(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson
) : IAppUpdateRemoteConfigParser {

    override fun getAppUpdateConfig(): AppUpdateConfig {
        val config: String = remoteConfig.getString("app_update_config")

        return try {
            val appUpdateConfigRaw =
                gson.fromJson(config, AppUpdateConfigRaw::class.java)
            appUpdateConfigRaw.toAppUpdateConfig()
        } catch (e: Exception) {
            AppUpdateConfig()
        }
    }
}
