/*
 * Content for SKDialog.create; the Int fields are resource ids, and a view stays hidden when all
 * of its values are null.
 */
package com.calvevik.one.core.uiComponents.dialog

data class SkDialogConfig(
    val featuredImage: Int? = null,
    val icon: Int? = null,
    val title: Int? = null,
    val body: Int? = null,
    val formattedBody: String? = null,
    val primaryButtonText: Int? = null,
    val secondaryButtonText: Int? = null
)
