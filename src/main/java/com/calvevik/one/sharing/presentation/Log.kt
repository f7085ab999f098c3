package com.calvevik.one.sharing.presentation

import timber.log.Timber

/** Debug log line for the sharing screen; the message is only built when logged. */
internal inline fun log(message: () -> String) = Timber.d(message())
