/*
 * Maps a CellInfo to a string key for its serving cell, or to null for any type without a branch,
 * including NR.
 */
package com.calvevik.android.model.state.impl

import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma

internal object CellInfoIdentifier: (CellInfo) -> String? {
    override fun invoke(cellInfo: CellInfo): String? {
        // GSM and WCDMA join area code and cell id with a hyphen, and LTE joins tracking area code
        // and cell identity the same way, so LTE tac 310 and ci 12345 give "310-12345". CDMA uses
        // the base station id alone.
        return when (cellInfo) {
            is CellInfoWcdma -> {
                // CellIdentityWcdma
                "${cellInfo.cellIdentity.lac}-${cellInfo.cellIdentity.cid}"
            }

            is CellInfoCdma -> {
                // CellIdentityCdma
                cellInfo.cellIdentity.basestationId.toString()
            }

            is CellInfoGsm -> {
                // CellIdentityGsm
                "${cellInfo.cellIdentity.lac}-${cellInfo.cellIdentity.cid}"
            }

            is CellInfoLte -> {
                // CellIdentityLte
                "${cellInfo.cellIdentity.tac}-${cellInfo.cellIdentity.ci}"
            }
            else -> null
        }
    }
}
