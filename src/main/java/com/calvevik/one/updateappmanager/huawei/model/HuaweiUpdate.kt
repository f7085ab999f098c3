package com.calvevik.one.updateappmanager.huawei.model

/**
 * The update SDK's compulsory-update values.
 */
enum class HuaweiUpdate(val value: Int) {
    FORCIBLE(1)
}
