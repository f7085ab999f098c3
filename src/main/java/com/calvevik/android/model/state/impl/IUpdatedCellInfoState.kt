/*
 * Shares the latest CellInfo list through a lazily created instance. On API 29 and above this is
 * CellInfoUpdateListener; otherwise the list is always empty, never null.
 */
package com.calvevik.android.model.state.impl

import android.os.Build
import android.telephony.CellInfo

internal interface IUpdatedCellInfoState {

    companion object {
        val instance: IUpdatedCellInfoState by lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CellInfoUpdateListener
            } else {
                object : IUpdatedCellInfoState {
                    override val cells: List<CellInfo>
                        get() = emptyList()
                }
            }
        }
    }

    val cells: List<CellInfo>?
}
