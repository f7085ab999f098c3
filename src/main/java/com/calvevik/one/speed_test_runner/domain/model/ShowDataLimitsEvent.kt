/*
 * Holds a required flag and an optional dialog configuration, which may be null, for the data
 * limits prompt.
 */
package com.calvevik.one.speed_test_runner.domain.model

import com.calvevik.one.core.uiComponents.dialog.SkDialogConfig

data class ShowDataLimitsEvent(
    val required: Boolean,
    val dialogConfig: SkDialogConfig?
)
