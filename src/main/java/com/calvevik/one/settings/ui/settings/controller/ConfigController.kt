package com.calvevik.one.settings.ui.settings.controller

import android.content.Context
import com.calvevik.one.core.base.RecyclerItem

/** Lets the user change one config row, reporting the changed row to the listener. */
interface ConfigController {
    fun select(recyclerItem: RecyclerItem, context: Context, listener: ConfigSetListener)
}
