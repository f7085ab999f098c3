/*
 * The outcome of a request: a possibly null body, an HTTP status with message, or a caught
 * exception.
 */
package com.calvevik.android.model.dto

sealed class Result<out T> {
    data class Success<out T>(val body: T?) : Result<T>()
    data class Error(val statusCode: Int, val message: String?) : Result<Nothing>()
    data class Exception(val exception: kotlin.Exception?) : Result<Nothing>()
}
