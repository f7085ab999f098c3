/*
 * Saves and returns the time of the user's last cancelled install.
 */
package com.calvevik.one.updateappmanager

import android.content.Context

interface IUpdateAppManagerStore {
    fun getLastCancelledInstall(): Long
    fun installCancelled(time: Long)

    companion object {
        private const val UPDATE_APP_MANAGER_STORE = "update::app::manager::store"

        // Uses a private SharedPreferences file under a fixed name, so every instance reads the
        // same stored time.
        fun default(context: Context): IUpdateAppManagerStore =
            UpdateAppManagerStore(context.getSharedPreferences(UPDATE_APP_MANAGER_STORE, Context.MODE_PRIVATE))
    }
}
