/*
 * Device platforms, each with the tag string sent for it.
 */
package com.calvevik.android.bdc.data.api.model.mapper.model

enum class DeviceType(val tag: String) {
    ANDROID("Android"),
}
