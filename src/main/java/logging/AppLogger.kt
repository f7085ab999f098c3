/*
 * Logging front that sends each call to Timber, with messages at debug or info level and
 * throwables or error messages at error level.
 */
package logging

import timber.log.Timber

/**
 * The app's logger: every call goes to Timber.
 */
object AppLogger {
    fun d(message: String) = Timber.d(message)

    fun e(throwable: Throwable) = Timber.e(throwable)

    fun error(throwable: Throwable) = Timber.e(throwable)

    /**
     * A null message is passed to Timber as it is.
     */
    fun log(message: String?) = Timber.i(message)

    fun logError(throwable: Throwable) = Timber.e(throwable)

    fun logError(message: String) = Timber.e(message)

    fun logThrowable(throwable: Throwable) = Timber.e(throwable)
}
