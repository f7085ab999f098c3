/*
 * Pairs a TestValidation reason with an error dialog configuration, which may be null.
 */
package com.calvevik.one.speed_test_runner.domain.model

import com.calvevik.one.core.uiComponents.dialog.SkDialogConfig

data class TestValidationEvent(
    val reason: TestValidation,
    val errorDialogConfig: SkDialogConfig?
)
