/*
 * Carries one executor update; every field is nullable and defaults to null, so a caller sets only
 * the fields it needs.
 */
package com.calvevik.one.core.model.domain

import com.calvevik.android.TestType
import com.calvevik.android.model.ErrorCode
import com.calvevik.android.model.metric.result.IResult

data class TTExecutorStateEvent(
    val type: TestType? = null, val state: ExecutorState? = null,
    val progress: String? = null, val value: String? = null,
    val errorCode: ErrorCode? = null, val result: IResult? = null
)
