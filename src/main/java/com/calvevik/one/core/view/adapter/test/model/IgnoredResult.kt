package com.calvevik.one.core.view.adapter.test.model

import com.calvevik.one.core.base.RecyclerItem

/**
 * Stands for a result with no row to update; its identifier matches no other row.
 */
class IgnoredResult : RecyclerItem() {
    override fun getIdentifier(): Any = javaClass
}
