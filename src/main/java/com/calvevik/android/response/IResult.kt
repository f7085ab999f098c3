/*
 * Callback pair through which an asynchronous call reports either its value or its failure.
 */
package com.calvevik.android.response

interface IResult<T> {
    fun onSuccess(result: T)
    fun onError(throwable: Throwable)
}
