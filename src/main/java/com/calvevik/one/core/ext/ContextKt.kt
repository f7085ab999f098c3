/*
 * Context helpers that resolve colours, open system settings screens and turn broadcasts into an
 * Rx stream. The stream registers its receiver when subscribed and unregisters it on dispose, with
 * both subscribing and delivery pinned to the main thread.
 */
package com.calvevik.one.core.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables

fun Context.getColorValue(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

fun Context.observeBroadcasts(action: String): Observable<Intent> =
    observeBroadcasts(IntentFilter(action))

/**
 * The package Uri makes the details screen open for this app.
 */
fun Context.openAppSystemSettings() = startActivity(
    Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }
)

fun Context.openLocationSettings() = startActivity(
    Intent().apply {
        action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    }
)

fun Context.openSettings() = startActivity(
    Intent().apply {
        action = Settings.ACTION_SETTINGS
    }
)

fun Context.observeBroadcasts(intentFilter: IntentFilter): Observable<Intent> =
    Observable.create<Intent> { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitter.onNext(intent)
            }
        }

        // Setting the disposable before registering ties unregistration to dispose, so disposing
        // the subscription is the only way the receiver is removed.
        emitter.setDisposable(Disposables.fromAction { unregisterReceiver(receiver) })

        registerReceiver(receiver, intentFilter)
    }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
