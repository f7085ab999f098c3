package com.calvevik.one.settings.ui.settings.controller

import com.calvevik.one.core.base.RecyclerItem

/** Receives the item a controller's dialog produced, carrying the new choice. */
interface ConfigSetListener {
    fun onConfigSet(item: RecyclerItem)
}
