/*
 * Shared wrapper around the Huawei update SDK for checking for updates and showing the update
 * dialog.
 */
package huaweiupdate

import android.app.Activity
import com.huawei.updatesdk.UpdateSdkAPI
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

/**
 * The app's entry to the Huawei AppGallery update SDK.
 */
class HuaweiUpdateClient private constructor() {

    fun checkForUpdate(activity: Activity, callback: CheckUpdateCallBack) {
        // Results arrive through the callback, not as a return value.
        UpdateSdkAPI.checkAppUpdate(activity, callback)
    }

    fun showUpdateDialog(activity: Activity, info: ApkUpgradeInfo, forceUpdate: Boolean) {
        UpdateSdkAPI.showUpdateDialog(activity, info, forceUpdate)
    }

    companion object {
        private val instance = HuaweiUpdateClient()

        /**
         * Every call returns the one instance created with the companion object.
         */
        fun getInstance(activity: Activity) = instance
    }
}
