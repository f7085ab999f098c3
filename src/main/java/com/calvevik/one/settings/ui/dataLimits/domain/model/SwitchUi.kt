/*
 * List item for an on/off setting, with type telling which setting it controls and the title
 * resource id used as the identifier.
 */
package com.calvevik.one.settings.ui.dataLimits.domain.model

import com.calvevik.one.core.base.RecyclerItem

data class SwitchUi(
        val type: Int,
        val title: Int,
        val enabled: Boolean,
) : RecyclerItem() {
    /**
     * The four type codes a SwitchUi can carry.
     */
    companion object {
        const val TYPE_WIFI = 0
        const val TYPE_DEVICE_IDLE = 1
        const val TYPE_DEVICE_CHARGING = 2
        const val TYPE_DEVICE_NOTIFICATION = 3
    }

    override fun getIdentifier(): Int? {
        return title
    }

}
