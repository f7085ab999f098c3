/*
 * Function object returning the dBm of an NR cell's signal strength.
 */
package com.calvevik.android.model.state.impl

import android.telephony.CellInfoNr

object CellInfoNrDbm : (CellInfoNr) -> Int {
    override fun invoke(cellInfo: CellInfoNr): Int {
        return cellInfo.cellSignalStrength.dbm
    }
}
