/*
 * Activity helpers for fragment transactions, runtime permissions, wake locks and storage access.
 * Permission checks fold the framework answers into PermissionStatus, while the request helpers
 * each send a fixed request code that comes back in onRequestPermissionsResult so callers can tell
 * the requests apart.
 */
package com.calvevik.one.core.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calvevik.one.core.model.state.PermissionStatus

/**
 * Returns the transaction id from commit(), which schedules the transaction rather than running it
 * at once.
 */
fun AppCompatActivity.add(resourceId: Int, fragment: Fragment): Int =
    supportFragmentManager.beginTransaction()
        .add(resourceId, fragment).commit()

/**
 * Granted wins first; otherwise, if the system says a rationale should be shown, the permission
 * can still be asked, and anything else counts as denied.
 */
fun Activity.permissionStatus(permission: String): PermissionStatus =
    when {
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED ->
            PermissionStatus.PERMISSION_GRANTED
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            permission
        ) -> PermissionStatus.CAN_ASK_PERMISSION
        else -> PermissionStatus.PERMISSION_DENIED
    }

/** A partial wake lock, already acquired, that keeps the CPU running until it is released. */
fun Activity.wakeLock(): PowerManager.WakeLock =
    (getSystemService(Context.POWER_SERVICE) as PowerManager)
        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "$packageName:${javaClass.simpleName}")
        .apply { acquire() }

fun AppCompatActivity.replace(resourceId: Int, fragment: Fragment, tag: String): Int =
    supportFragmentManager.beginTransaction()
        .replace(resourceId, fragment, tag).commit()

fun Activity.requestBackgroundLocationPermission() {
    // Fine location is requested alongside background location under code 101.
    ActivityCompat.requestPermissions(
        this,
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ),
        101
    )
}

fun Activity.requestLocationPermission() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        100
    )
}

fun Activity.requestPhonePermission() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.READ_PHONE_STATE),
        102
    )
}

/**
 * Only API levels up to Q check WRITE_EXTERNAL_STORAGE; newer levels are reported as granted
 * without asking.
 */
fun Activity.writeExternalStoragePermissionStatus() =
    when {
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> permissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else -> PermissionStatus.PERMISSION_GRANTED
    }
