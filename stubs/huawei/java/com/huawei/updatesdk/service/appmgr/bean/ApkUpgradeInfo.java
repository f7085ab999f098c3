/*
 * Stand-in for the Huawei AppGallery update SDK (no registry serves it): the upgrade information
 * that the SDK hands over, with the one field the app reads.
 */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    public int isCompulsoryUpdate_;
}
