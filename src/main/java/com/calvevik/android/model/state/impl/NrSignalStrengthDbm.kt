/*
 * Fits the onLteNrCell callback shape, ignoring both cells and returning the given NR strength's
 * dBm.
 */
package com.calvevik.android.model.state.impl

import android.telephony.CellInfo
import android.telephony.CellInfoNr
import android.telephony.CellSignalStrengthNr

object NrSignalStrengthDbm : (CellInfo?, CellInfoNr?, CellSignalStrengthNr) -> Int {
    override fun invoke(cellInfo: CellInfo?, cellInfoNr: CellInfoNr?, signalStrength: CellSignalStrengthNr): Int {
        return signalStrength.dbm
    }
}
