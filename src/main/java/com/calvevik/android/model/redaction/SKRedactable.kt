/*
 * Flag saying whether the same-named metric field should be blanked.
 */
package com.calvevik.android.model.redaction

data class SKRedactable(
    var isRedacted: Boolean = false,
)
