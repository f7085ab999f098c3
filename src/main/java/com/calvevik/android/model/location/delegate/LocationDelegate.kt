/*
 * Tracks the device location while the LiveData is observed. When the first observer arrives, each
 * enabled provider seeds the value with its last known fix and registers for updates on the main
 * looper. Every fix, whether seed or update, goes through setLocation, which writes it to the
 * local store and then publishes it. When the last observer leaves, updates are removed. If
 * permission is missing, the SecurityException is swallowed and no location is delivered.
 */
package com.calvevik.android.model.location.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LiveData
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.android.util.toUTCString

/**
 * The device's location as LiveData: updates are requested from the platform location manager
 * while the LiveData has observers, and each fix is kept in the SDK's local store, where the test
 * agent reads it.
 */
class LocationDelegate(context: Context) : LiveData<Location>() {

    /**
     * The application context is used, so no Activity is retained. A null manager means no updates
     * are requested and nothing is removed.
     */
    private val locationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    private val store = LocalStore(context)

    /**
     * A single listener instance is shared by all providers, so one removeUpdates call below
     * unregisters all of them.
     */
    private val listener = LocationListener { location -> setLocation(location) }

    /**
     * Runs on the main thread: updates come through the main looper, and onActive runs there too,
     * which setting value requires. Vertical and speed accuracy are written only when present, so
     * an older stored value stays otherwise.
     */
    private fun setLocation(location: Location) {
        store.putLatitude(location.latitude.toString())
        store.putLongitude(location.longitude.toString())
        store.putLatLngTime(location.time.toUTCString())
        store.putHorizontalAccuracy(location.accuracy)
        if (location.hasVerticalAccuracy()) store.putVerticalAccuracy(location.verticalAccuracyMeters)
        store.putSpeed(location.speed)
        if (location.hasSpeedAccuracy()) store.putSpeedAccuracy(location.speedAccuracyMetersPerSecond)
        value = location
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        try {
            // Only enabled providers are used. With several providers their fixes interleave, and
            // the most recent call wins both in the store and in value.
            locationManager?.getProviders(true)?.forEach { provider ->
                locationManager.getLastKnownLocation(provider)?.let { setLocation(it) }
                // Uses a 1000 ms minimum interval and 0 minimum distance, so updates are not held
                // back by distance.
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, listener, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            // permission withdrawn: no updates
        }
    }

    /**
     * Stops all providers at once, because every one shares the same listener.
     */
    override fun onInactive() {
        locationManager?.removeUpdates(listener)
    }

    private companion object {
        const val UPDATE_INTERVAL_MS = 1000L
    }
}
