/*
 * Fetches ISP information, returning success, HTTP error or exception as a Result.
 */
package com.calvevik.android.model.interactor

import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.response.IspResponse

interface IIspInteractor {
    suspend fun fetchIspInfo(): Result<IspResponse>
}
