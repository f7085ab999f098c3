/*
 * Implements IResult<T> with success and error callbacks that do nothing.
 */
package com.calvevik.android.response

class ResultResponse<T>: IResult<T> {
    override fun onSuccess(result: T) {
    }

    override fun onError(throwable: Throwable) {

    }
}
