/*
 * Writes a finished web browsing result into the web row, as a seconds value on success or an
 * uppercase failed label otherwise, then stops the row's progress bar.
 */
package com.calvevik.one.executor.presentation

import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.one.core.ext.toFormattedTimeToLoadPage
import com.calvevik.one.executor.R
import java.util.Locale

internal fun ExecutorActivity.bindWebRowResult(result: IResult?) {
    // This cast is non-null, so a null result or a result of another type throws here.
    val domainEntity = result as WebBrowsingResult
    if (domainEntity.isSuccess()) {
        webGetRow?.bindValue(
            getString(
                R.string.sec_value_unit,
                domainEntity.toFormattedTimeToLoadPage(3).toString()
            )
        )
    } else {
        webGetRow?.bindValue(getString(R.string.failed).uppercase(Locale.getDefault()))
    }
    webGetRow?.toggleProgressBar(false)
}
