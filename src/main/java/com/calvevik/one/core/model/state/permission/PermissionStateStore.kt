/*
 * Keeps the number of background permission requests in a private preferences file. The getter
 * returns a Single that reads the count on subscription and yields 0 before any count is stored.
 * The setter writes the count directly.
 */
package com.calvevik.one.core.model.state.permission

import android.content.Context
import android.content.SharedPreferences

import com.calvevik.android.util.SharedPreferencesHelper

import io.reactivex.Single

class PermissionStateStore(
    private val context: Context,
) {

    @Synchronized
    fun getPermissionRequestCount(): Single<Int> = Single.fromCallable {
        SharedPreferencesHelper.getInt(sharedPrefs(), KEY_BACKGROUND_PERMISSION_REQUEST_COUNT, 0)
    }

    @Synchronized
    fun putPermissionRequestCount(count: Int) {
        SharedPreferencesHelper.putInt(sharedPrefs(), KEY_BACKGROUND_PERMISSION_REQUEST_COUNT, count)
    }

    private fun sharedPrefs(): SharedPreferences =
        context.getSharedPreferences(PERMISSION_STATE_STORE, Context.MODE_PRIVATE)

    companion object {
        private const val PERMISSION_STATE_STORE = "permission::state::store"
        private const val KEY_BACKGROUND_PERMISSION_REQUEST_COUNT = "background::permission::request::count"

        // This constant is public, unlike the keys, so callers can compare the stored count
        // against it. Nothing in this class limits the count.
        const val MAX_REQUEST_COUNT = 2
    }
}
