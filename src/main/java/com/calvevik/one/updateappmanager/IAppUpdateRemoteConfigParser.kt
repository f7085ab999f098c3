/*
 * Declares the source of AppUpdateConfig, and a factory that by default pairs the shared
 * FirebaseRemoteConfig instance with a new Gson in an AppUpdateRemoteConfigParser.
 */
package com.calvevik.one.updateappmanager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

interface IAppUpdateRemoteConfigParser {
    fun getAppUpdateConfig(): AppUpdateConfig
    companion object {
        fun default(
            remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance(),
            gson: Gson = Gson(),
        ): IAppUpdateRemoteConfigParser {
            return AppUpdateRemoteConfigParser(remoteConfig, gson)
        }
    }
}
