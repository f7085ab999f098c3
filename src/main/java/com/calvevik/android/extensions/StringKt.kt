/*
 * String helpers that capitalize text, pull out the first number it contains, and parse JSON into
 * a submission request.
 */
package com.calvevik.android.extensions

import com.google.gson.Gson
import com.calvevik.android.bdc.data.api.model.request.BDCSubmitMetricsRequest
import java.util.Locale
import java.util.regex.Pattern

fun String.capitalized(): String {
    return if (isNotEmpty()) {
        buildString {
            if (this@capitalized[0].isLowerCase())
                append(this@capitalized[0].titlecase(Locale.getDefault()))
            else
                append(this@capitalized[0])
            append(this@capitalized.substring(1))
        }
    } else {
        this@capitalized
    }
}

/**
 * Matches unsigned numbers only, so "-2.5" yields 2.5. If the text has no digits, group() throws
 * IllegalStateException.
 */
fun String.firstDouble(): Double {
    return Pattern.compile("(\\d+(?:\\.\\d+)?)").matcher(this).run {
        find()
        group()
    }!!.toDouble()
}

/**
 * Unlike firstDouble, this keeps a leading minus sign, so "x-12y" yields -12.
 */
fun String.firstInt(): Int {
    return Pattern.compile("-?\\d+").matcher(this).run {
        find()
        group()
    }!!.toInt()
}

/**
 * A null receiver returns null without calling Gson.
 */
fun String?.toBdcSubmission(): BDCSubmitMetricsRequest? {
    return this?.let { Gson().fromJson(it, BDCSubmitMetricsRequest::class.java) }
}
