/*
 * Persists authentication, device identity, location and app-state values as separate primitives
 * in one private preferences file, reading and writing each under a fixed key through
 * SharedPreferencesHelper. Each getter has a matching put method that shares its key constant.
 * Getters pass a default for keys never written: null for strings, 0 or 0f for counters and
 * measurements, -1 for the version code and token expiry, and false for flags. Put methods that
 * take a nullable number or flag turn null into that same default before storing, so writing null
 * and never writing read back the same.
 */
package com.calvevik.android.model.state.impl

import android.content.Context
import android.content.SharedPreferences
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.util.SharedPreferencesHelper

// Saves simple primitive values to shared preferences storage.
class LocalStore(context: Context) : ILocalStore {

    /**
     * Opened once per instance with MODE_PRIVATE, so the values are visible only to this app.
     * Every accessor below works on this one file, so renaming the store constant would start from
     * an empty file.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(KEY_SAM_KNOWS_STORE, Context.MODE_PRIVATE)

    // The access token used to authorise communications
    override fun accessToken(): String? =
        SharedPreferencesHelper.getString(sharedPreferences, KEY_ACCESS_TOKEN, null)

    // The last known address for the device
    override fun address(): String? =
        SharedPreferencesHelper.getString(sharedPreferences, KEY_LAST_ADDRESS, null)

    // The agent identifier
    override fun agentIdentifier(): String? =
        SharedPreferencesHelper.getString(sharedPreferences, KEY_AGENT_ID, null)

    override fun putAgentIdentifier(agentIdentifier: String?) =
        SharedPreferencesHelper.putString(sharedPreferences, KEY_AGENT_ID, agentIdentifier)

    /**
     * Passes -1 as the default, so a version code that was never stored reads as -1 rather than
     * null; since Android version codes are positive, -1 cannot be mistaken for a real code.
     */
    override fun applicationVersionInstalled(): Int? =
        SharedPreferencesHelper.getInt(sharedPreferences, KEY_APPLICATION_VERSION_INSTALLED, -1)

    override fun putApplicationVersionInstalled(versionCode: Int) =
        SharedPreferencesHelper.putInt(sharedPreferences, KEY_APPLICATION_VERSION_INSTALLED, versionCode)

    /**
     * Reads back 0 both when nothing was stored and after putDataUsed(null), because that writer
     * maps null to 0.
     */
    override fun dataUsed(): Int = SharedPreferencesHelper.getInt(sharedPreferences, KEY_DATA_USED, 0)

    /**
     * Defaults to false, so a fresh install reports onboarding as not yet seen until
     * putHasSeenOnBoarding(true) is called.
     */
    override fun hasSeenOnBoarding(): Boolean? =
        SharedPreferencesHelper.getBoolean(sharedPreferences, KEY_HAS_SEEN_TUTORIAL, false)


    /**
     * Defaults to 0f, so a missing reading and a stored accuracy of exactly 0 look the same;
     * speed, speedAccuracy and verticalAccuracy behave the same way.
     */
    override fun horizontalAccuracy(): Float =
            SharedPreferencesHelper.getFloat(sharedPreferences, KEY_HORIZONTAL_ACCURACY, 0f)


    override fun installationComplete(): Boolean =
            SharedPreferencesHelper.getBoolean(sharedPreferences, KEY_INSTALL_COMPLETE, false)

    // The time of the last known position
    override fun latLngTime(): String? =
        SharedPreferencesHelper.getString(sharedPreferences,
            KEY_LAST_LATLNG_TIME, null)

    // The last known latitude
    override fun latitude(): String? =
        SharedPreferencesHelper.getString(sharedPreferences,
            KEY_LAST_LATITUDE, null)

    // The last known longitude
    override fun longitude(): String? =
        SharedPreferencesHelper.getString(sharedPreferences,
            KEY_LAST_LONGITUDE, null)

    override fun putAccessToken(accessToken: String?) =
        SharedPreferencesHelper.putString(sharedPreferences, KEY_ACCESS_TOKEN, accessToken)

    override fun putAddress(address: String?) =
        SharedPreferencesHelper.putString(sharedPreferences, KEY_LAST_ADDRESS, address)

    /**
     * Null is stored as 0, the same value dataUsed returns for a missing key, so passing null
     * resets the counter.
     */
    override fun putDataUsed(dataUsed: Int?) =
        SharedPreferencesHelper.putInt(sharedPreferences, KEY_DATA_USED, dataUsed ?: 0)

    override fun putHasSeenOnBoarding(hasSeenOnBoarding: Boolean) =
        SharedPreferencesHelper.putBoolean(sharedPreferences, KEY_HAS_SEEN_TUTORIAL, hasSeenOnBoarding)

    override fun putHorizontalAccuracy(accuracy: Float) =
        SharedPreferencesHelper.putFloat(sharedPreferences, KEY_HORIZONTAL_ACCURACY, accuracy)

    /**
     * Null becomes false, which matches the default installationComplete reads, so
     * putInstallationComplete(null) looks the same to readers as never calling it.
     */
    override fun putInstallationComplete(isInstalled: Boolean?) =
        SharedPreferencesHelper.putBoolean(sharedPreferences, KEY_INSTALL_COMPLETE, isInstalled ?: false)

    override fun putLatLngTime(time: String?) =
        SharedPreferencesHelper.putString(sharedPreferences, KEY_LAST_LATLNG_TIME, time)

    override fun putLatitude(latitude: String?) =
        SharedPreferencesHelper.putString(sharedPreferences, KEY_LAST_LATITUDE, latitude)

    override fun putLongitude(longitude: String?) =
        SharedPreferencesHelper.putString(sharedPreferences, KEY_LAST_LONGITUDE, longitude)

    /**
     * Stored under its own key, apart from the access token and the expiry, so updating one of the
     * three leaves the other two as they were.
     */
    override fun putRefreshToken(refreshToken: String?) =
        SharedPreferencesHelper.putString(sharedPreferences, KEY_REFRESH_TOKEN, refreshToken)

    /**
     * Null is stored as -1, the same default refreshTokenExpiry uses; for example,
     * putRefreshTokenExpiry(null) followed by refreshTokenExpiry() yields -1, so -1 means no known
     * expiry in both cases.
     */
    override fun putRefreshTokenExpiry(refreshTokenExpiry: Long?) =
        SharedPreferencesHelper.putLong(sharedPreferences, KEY_REFRESH_TOKEN_EXPIRY, refreshTokenExpiry ?: -1)

    override fun putSpeed(speed: Float) =
        SharedPreferencesHelper.putFloat(sharedPreferences, KEY_LAST_SPEED, speed)

    override fun putSpeedAccuracy(speedAccuracy: Float) =
        SharedPreferencesHelper.putFloat(sharedPreferences, KEY_LAST_SPEED_ACCURACY, speedAccuracy)

    override fun putUniqueIdentifier(uniqueIdentifier: String?) =
        SharedPreferencesHelper.putString(sharedPreferences, KEY_UNIQUE_ID, uniqueIdentifier)

    override fun putVerticalAccuracy(accuracy: Float) =
        SharedPreferencesHelper.putFloat(sharedPreferences, KEY_VERTICAL_ACCURACY, accuracy)

    override fun refreshToken(): String? =
        SharedPreferencesHelper.getString(sharedPreferences, KEY_REFRESH_TOKEN, null)

    override fun refreshTokenExpiry(): Long =
        SharedPreferencesHelper.getLong(sharedPreferences, KEY_REFRESH_TOKEN_EXPIRY, -1)

    // The last known speed
    override fun speed(): Float? =
        SharedPreferencesHelper.getFloat(sharedPreferences, KEY_LAST_SPEED, 0f)

    // The last known speed accuracy
    override fun speedAccuracy(): Float? =
        SharedPreferencesHelper.getFloat(sharedPreferences, KEY_LAST_SPEED_ACCURACY, 0f)

    // ID used to uniquely identify the device
    override fun uniqueIdentifier(): String? =
        SharedPreferencesHelper.getString(sharedPreferences, KEY_UNIQUE_ID, null)

    override fun verticalAccuracy(): Float =
           SharedPreferencesHelper.getFloat(sharedPreferences,
            KEY_VERTICAL_ACCURACY, 0f)

    /**
     * These strings are the names actually written to the preferences file, so changing any of
     * them leaves earlier saved values unreachable under the new key.
     */
    private companion object {

        // Names the preferences file itself rather than a key inside it, and is used only by the
        // getSharedPreferences call above.
        @Deprecated("")
        private const val KEY_SAM_KNOWS_STORE = "sam::knows::store"

        @Deprecated("")
        private const val KEY_ACCESS_TOKEN = "access::token"

        @Deprecated("")
        private const val KEY_AGENT_ID = "agent::id"

        @Deprecated("")
        private const val KEY_APPLICATION_VERSION_INSTALLED = "application::version::installed"

        @Deprecated("")
        private const val KEY_DATA_USED = "data_cap_usage"

        @Deprecated("")
        private const val KEY_HAS_SEEN_TUTORIAL = "has::seen::tutorial"

        @Deprecated("")
        private const val KEY_HORIZONTAL_ACCURACY = "key::horizontal::accuracy"

        @Deprecated("")
        private const val KEY_INSTALL_COMPLETE = "install::complete"

        @Deprecated("")
        private const val KEY_IS_IN_VEHICLE = "is::in::vehicle"

        @Deprecated("")
        private const val KEY_LAST_ADDRESS = "last::address"

        @Deprecated("")
        private const val KEY_LAST_LATITUDE = "last::known::latitude"

        @Deprecated("")
        private const val KEY_LAST_LATLNG_TIME = "last::known::latlngtime"

        @Deprecated("")
        private const val KEY_LAST_LONGITUDE = "last::known::longitude"

        @Deprecated("")
        private const val KEY_LAST_SPEED = "last::known::speed"

        @Deprecated("")
        private const val KEY_LAST_SPEED_ACCURACY = "last::known::speed::accuracy"

        @Deprecated("")
        private const val KEY_REFRESH_TOKEN = "refresh::token"

        @Deprecated("")
        private const val KEY_REFRESH_TOKEN_EXPIRY = "refresh::token::expiry"

        @Deprecated("")
        private const val KEY_UNIQUE_ID = "unique::id"

        @Deprecated("")
        private const val KEY_USING_EXTERNAL_ANTENNA = "using::external::antenna"

        @Deprecated("")
        private const val KEY_VERTICAL_ACCURACY = "key::vertical::accuracy"
    }
}
