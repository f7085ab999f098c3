package com.calvevik.one.settings.ui.schedulerConfig.domain.controller

import android.content.Context
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.settings.ui.dataLimits.domain.model.SwitchUi
import com.calvevik.one.settings.ui.settings.controller.ConfigController
import com.calvevik.one.settings.ui.settings.controller.ConfigSetListener

/**
 * A switch row needs no dialog: a tap flips it and reports the flipped row.
 */
class SwitchController : ConfigController {

    override fun select(
        recyclerItem: RecyclerItem,
        context: Context,
        listener: ConfigSetListener,
    ) {
        val switchUi = recyclerItem as SwitchUi
        listener.onConfigSet(switchUi.copy(enabled = !switchUi.enabled))
    }
}
