/*
 * Persists the time of the last cancelled install as a long in SharedPreferences.
 * getLastCancelledInstall returns 0 when nothing is stored, and installCancelled writes
 * asynchronously through apply.
 */
package com.calvevik.one.updateappmanager

import android.content.SharedPreferences

class UpdateAppManagerStore(
    private val store: SharedPreferences
) : IUpdateAppManagerStore {
    override fun getLastCancelledInstall(): Long {
        return store.getLong(LAST_CANCELLED_INSTALL, 0L)
    }

    override fun installCancelled(time: Long) {
        store.edit().putLong(LAST_CANCELLED_INSTALL, time).apply()
    }

    companion object {
        const val LAST_CANCELLED_INSTALL = "LAST_CANCELLED_INSTALL"
    }
}
