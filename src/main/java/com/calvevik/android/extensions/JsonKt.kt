package com.calvevik.android.extensions

import com.google.gson.Gson

/** The Gson JSON of this value; null for null. */
fun Any?.toJson(): String? = this?.let { Gson().toJson(it) }
