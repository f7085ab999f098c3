/*
 * Builds an NR cell key from the tracking area code and the NR cell identity, joined by a hyphen.
 */
package com.calvevik.android.model.state.impl

import android.telephony.CellIdentityNr
import android.telephony.CellInfoNr

internal object NrCellIdentifier: (CellInfoNr) -> String {
    @Suppress("DEPRECATION")
    override fun invoke(cellInfo: CellInfoNr): String {
        val i = cellInfo.cellIdentity as CellIdentityNr
        return "${i.tac}-${i.nci}"
    }

}
