/*
 * Int extensions: English ordinal suffixes for days of the month, conversion between pixels and dp
 * using the system display density, and drawing a drawable resource into a bitmap for a map
 * marker.
 */
package com.calvevik.one.core.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat
import androidx.core.util.Preconditions

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import kotlin.math.roundToInt

@SuppressLint("RestrictedApi")
fun Int.toDayOfMonthSuffix(): String {
    Preconditions.checkArgument(this in 1..31, "Illegal day of month: $this")

    // 11, 12 and 13 end in 1 to 3 but take "th", so they are checked before the last-digit rule;
    // for example 12 gives 12th and 22 gives 22nd.
    return if (this in 11..13) {
        "${this}th"
    } else {
        when (this % 10) {
            1 -> "${this}st"
            2 -> "${this}nd"
            3 -> "${this}rd"
            else -> "${this}th"
        }
    }
}

/**
 * This uses the system density, not a Context's. At density 2.75, 10 becomes 27.5, which rounds to
 * 28.
 */
fun Int.getToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Int.getToDp(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()

fun Int.generateBitmapDescriptorFromInt(context: Context): BitmapDescriptor {
    val vectorDrawable = ContextCompat.getDrawable(context, this)
    vectorDrawable?.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
    // The bitmap is sized to the drawable's intrinsic size. If the resource yields no drawable, bm
    // stays null.
    val bm = vectorDrawable?.let { Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888) }
    val canvas = bm?.let { Canvas(it) }
    canvas?.let { vectorDrawable?.draw(it) }
    return BitmapDescriptorFactory.fromBitmap(bm)
}
