package com.calvevik.one.core.base

import com.calvevik.one.core.ext.setIf

// Returns a copy of the list with the entry sharing the item's identifier replaced by the item
fun List<RecyclerItem>?.updateItem(item: RecyclerItem): List<RecyclerItem>? {
    // A null receiver gives null; the receiver itself is never modified.
    return this?.toMutableList()?.also { list ->
        list.setIf(item) { it.identifier == item.identifier }
    }
}
