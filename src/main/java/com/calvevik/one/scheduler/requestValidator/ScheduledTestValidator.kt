/*
 * Contract whose isAbleToRun emits one Boolean result, or an error, through an RxJava Single.
 */
package com.calvevik.one.scheduler.requestValidator

import io.reactivex.Single

interface ScheduledTestValidator {
    fun isAbleToRun(): Single<Boolean>
}
