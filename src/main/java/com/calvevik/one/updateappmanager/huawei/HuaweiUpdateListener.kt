/*
 * Callbacks for a Huawei update check: no update, an error with an optional message, or a required
 * update that carries its forcible flag.
 */
package com.calvevik.one.updateappmanager.huawei

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo

interface HuaweiUpdateListener {
    fun onNoUpdateAvailable()
    fun onUpdateError(message: String?)
    fun onUpdateRequired(isForcible: Boolean, asset: ApkUpgradeInfo)
}
