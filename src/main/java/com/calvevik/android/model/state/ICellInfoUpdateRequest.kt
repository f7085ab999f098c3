package com.calvevik.android.model.state

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.TelephonyManager
import com.calvevik.android.model.state.impl.CellInfoUpdateListener
import java.util.concurrent.Executors

/**
 * Asks the radio for fresh cell information; the answer lands in CellInfoUpdateListener.
 */
internal interface ICellInfoUpdateRequest {
    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        @SuppressLint("MissingPermission", "NewApi")
        operator fun invoke(telephonyManager: TelephonyManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    telephonyManager.requestCellInfoUpdate(executor, CellInfoUpdateListener)
                } catch (e: SecurityException) {
                    // no permission: the last known cells stay in use
                }
            }
        }
    }
}
