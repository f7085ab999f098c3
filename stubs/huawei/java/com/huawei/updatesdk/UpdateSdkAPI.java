/*
 * Stand-in for the Huawei AppGallery update SDK (no registry serves it, and no AppGallery runs
 * here): every update check answers "no update", and there is never an update dialog to show.
 */
package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public final class UpdateSdkAPI {
    /** The "status" extra of an answer without upgrade information. */
    public static final int NO_UPGRADE_INFO = 3;

    private UpdateSdkAPI() {
    }

    public static void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        callback.onUpdateInfo(new Intent().putExtra("status", NO_UPGRADE_INFO));
    }

    public static void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
