package com.calvevik.one.updateappmanager.huawei

import android.content.Intent
import android.os.Build
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.calvevik.one.updateappmanager.huawei.model.HuaweiUpdate
import com.calvevik.one.updateappmanager.huawei.model.HuaweiUpdateStatus
import java.io.Serializable

/**
 * Handles the result of the Huawei AppGallery version check through the Huawei [CheckUpdateCallBack].
 *
 * Reports to the [listener] whether the current application version needs to be updated, and if so whether the update is forcible,
 * or that no update is available, or that the check failed.
 */
class HuaweiUpdateAppManager(private val listener: HuaweiUpdateListener) : CheckUpdateCallBack {

    /**
     * Market install information is not used
     */
    override fun onMarketInstallInfo(intent: Intent?) {
    }

    /**
     * Reports a market store error to the [listener]
     * @param resultCode Status code reported by the update SDK
     */
    override fun onMarketStoreError(resultCode: Int) {
        listener.onUpdateError(message = "HuaweiUpdateAppManager - onMarketStoreError: Failed to update Huawei application")
    }

    /**
     * Version check is complete and the information returned when checking for the latest version of the application in the Huawei AppGallery store
     * @param data Intent carrying the update status and, if there is one, the upgrade information
     */
    override fun onUpdateInfo(data: Intent?) {
        // The typed getSerializableExtra overload exists from API 33; older releases use the
        // deprecated untyped call and a safe cast. A null intent yields null.
        val serializable: Serializable? = data?.let { intent: Intent ->
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("updatesdk_update_info", Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("updatesdk_update_info") as? Serializable
            }
        }

        // The value is -1 when the extra is absent and null when the intent is null. Neither
        // matches HAS_UPGRADE_INFO, so both are reported as no update.
        val status: Int? = data?.getIntExtra("status", -1)

        if (status == HuaweiUpdateStatus.HAS_UPGRADE_INFO.tag) {
            // The listener is called only when the extra really is an ApkUpgradeInfo.
            if (serializable is ApkUpgradeInfo) {
                listener.onUpdateRequired(
                    isForcible = serializable.isCompulsoryUpdate_.isForcible(),
                asset = serializable
                )
            }
        }
        else {
            // Every other status ends here, including a missing intent.
            listener.onNoUpdateAvailable()
        }
    }

    /**
     * Reports an update store error to the [listener]
     * @param rtnCode Status code reported by the update SDK
     */
    override fun onUpdateStoreError(rtnCode: Int) {
        listener.onUpdateError(message = "HuaweiUpdateAppManager - onUpdateStoreError: Failed to update Huawei application")
    }

    /**
     * Determines whether this compulsory-update value marks the update as forcible
     * @return True if the value equals [HuaweiUpdate.FORCIBLE], else false
     */
    private fun Int.isForcible() = this == HuaweiUpdate.FORCIBLE.value
}
