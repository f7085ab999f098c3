package com.calvevik.one.updateappmanager.huawei.model

/**
 * The "status" extra of the update SDK's answer that carries upgrade information.
 */
enum class HuaweiUpdateStatus(val tag: Int) {
    HAS_UPGRADE_INFO(7)
}
