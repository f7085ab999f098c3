/*
 * Holds one contact row: a title string resource and its URL.
 */
package com.calvevik.one.settings.ui.contactOptions.domain.model

import com.calvevik.one.core.base.RecyclerItem

data class ContactOptionsUi(
    val title: Int,
    val url: String
) : RecyclerItem() {

    /**
     * The title resource id serves as the identifier.
     */
    override fun getIdentifier(): Int? {
        return title
    }

}
