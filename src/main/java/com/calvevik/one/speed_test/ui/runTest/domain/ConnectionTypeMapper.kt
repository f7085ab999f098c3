/*
 * Maps each connection type the device reports to a test validation outcome. Wi-Fi, no connection
 * and airplane mode each give a failure reason paired with a dialog that asks the user to change a
 * setting, with a settings button and a cancel button. VPN and mobile give success with no dialog.
 * RunTestsValidatorUseCase applies this mapping to the connection type it reads from the
 * connection manager.
 */
package com.calvevik.one.speed_test.ui.runTest.domain

import com.calvevik.one.core.uiComponents.dialog.SkDialogConfig
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test_runner.domain.model.TestValidation
import com.calvevik.one.speed_test_runner.domain.model.TestValidationEvent

/**
 * This when is used as an expression with no else branch, so Kotlin requires it to cover every
 * ConnectionType constant; adding a constant forces a new branch here.
 */
fun ConnectionType.toValidationEvent(): TestValidationEvent =
    when (this) {
        ConnectionType.TYPE_WIFI ->
            TestValidationEvent(
                reason = TestValidation.FAILED_WIFI_ENABLED,
                errorDialogConfig =
                    SkDialogConfig(
                        icon = R.drawable.ic_wifi,
                        title = R.string.turn_off_wifi,
                        body = R.string.turn_off_wifi_copy,
                        primaryButtonText = R.string.go_to_settings,
                        secondaryButtonText = R.string.cancel
                    )
            )
        // Having no connection is reported as mobile data being disabled, so the dialog asks the
        // user to turn mobile data on rather than just to connect.
        ConnectionType.TYPE_NO_CONNECTION ->
            TestValidationEvent(
                reason = TestValidation.FAILED_MOBILE_DATA_DISABLED,
                errorDialogConfig =
                    SkDialogConfig(
                        icon = R.drawable.ic_mobiledata_off,
                        title = R.string.turn_on_mobile_data,
                        body = R.string.turn_on_mobile_data_copy,
                        primaryButtonText = R.string.go_to_settings,
                        secondaryButtonText = R.string.cancel
                    )
            )
        ConnectionType.TYPE_AIRPLANE_MODE ->
            TestValidationEvent(
                reason = TestValidation.FAILED_AIRPLANE_MODE_ENABLED,
                errorDialogConfig =
                    SkDialogConfig(
                        icon = R.drawable.ic_airplane_mode_off,
                        title = R.string.turn_off_airplane_mode,
                        body = R.string.turn_off_airplane_mode_copy,
                        primaryButtonText = R.string.go_to_settings,
                        secondaryButtonText = R.string.cancel
                    )
            )
        // A VPN passes validation just as mobile does, and a null dialog config marks the event as
        // a success.
        ConnectionType.TYPE_VPN ->
            TestValidationEvent(
                reason = TestValidation.SUCCESS,
                errorDialogConfig = null
            )
        ConnectionType.TYPE_MOBILE ->
            TestValidationEvent(
                reason = TestValidation.SUCCESS,
                errorDialogConfig = null
            )
    }
