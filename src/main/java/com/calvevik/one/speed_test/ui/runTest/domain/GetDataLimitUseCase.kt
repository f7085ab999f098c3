/*
 * Decides whether a speed test must first show a data-usage warning and, if so, builds the dialog
 * for it. invoke reads the connection type and then the stored data-cap configuration. It builds a
 * dialog only for a non-Wi-Fi connection with the cap enabled. buildDialogConfig matches the
 * configured cap to one of four DataCap values. That match picks both the unit conversion of the
 * monthly usage and the MB or GB placeholder string, so the number and its unit label always
 * agree.
 */
package com.calvevik.one.speed_test.ui.runTest.domain

import android.content.Context
import com.calvevik.android.extensions.convertBytesToMegabytes
import com.calvevik.android.extensions.round
import com.calvevik.one.core.ext.convertMegabytesToGigabytes
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.core.uiComponents.dialog.SkDialogConfig
import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test_runner.domain.model.ShowDataLimitsEvent
import io.reactivex.Single

class GetDataLimitUseCase(
    private val context: Context,
    private val dataCapConfigurationStore: DataCapConfigurationStore,
    private val connectionManager: ConnectionManager
) {
    private fun availableLimits() =
        listOf(
            DataCap.CAP_500MB,
            DataCap.CAP_1GB,
            DataCap.CAP_5GB,
            DataCap.CAP_10GB
        )

    private fun buildDialogConfig(dataCapConfiguration: DataCapConfiguration): SkDialogConfig {
        // If the configured value matches none of the four caps, selectedDataCap is null and the
        // usage is shown in megabytes.
        val selectedDataCap = availableLimits().find { it.capValue == dataCapConfiguration.dataCapValue }

        val capLabel = selectedDataCap?.let { context.getString(it.labelResourceId) }

        // Usage is converted from bytes to megabytes, and on to gigabytes for caps of 1 GB and
        // above; round(3) gives the three-decimal string that is compared below.
        val convertdDataUsage = dataCapConfiguration.dataCapMonthlyUsage.toDouble().convertByDataCap(selectedDataCap).round(3)

        // A usage of exactly zero renders as "0.000", which substringBefore(".0") trims to "0";
        // any other value keeps its three decimals.
        val capReachedLabel =
            String.format(
                context.getString(
                    selectedDataCap.getDataTypePlaceholder()
                ),
                if (convertdDataUsage == "0.000") convertdDataUsage.substringBefore(".0") else convertdDataUsage
            )

        val descriptionText =
            String.format(
                context.getString(R.string.data_limit_placeholder),
                capReachedLabel,
                capLabel
            )

        return SkDialogConfig(
            title = R.string.data_usage_limit_title,
            formattedBody = descriptionText,
            primaryButtonText = R.string.start_test,
            secondaryButtonText = R.string.cancel
        )
    }

    private fun Double.convertByDataCap(selectedCap: DataCap?): Double =
        when (selectedCap) {
            DataCap.CAP_1GB,
            DataCap.CAP_5GB,
            DataCap.CAP_10GB -> this.convertBytesToMegabytes().convertMegabytesToGigabytes()
            else -> this.convertBytesToMegabytes()
        }

    private fun DataCap?.getDataTypePlaceholder() =
        when (this) {
            DataCap.CAP_1GB,
            DataCap.CAP_5GB,
            DataCap.CAP_10GB -> R.string.gbp_placeholder
            else -> R.string.mbp_placeholder
        }

    operator fun invoke(): Single<ShowDataLimitsEvent> =
        connectionManager.getConnectionType().map { connectionType ->
            val dataCapConfiguration = dataCapConfigurationStore.getConfiguration()
            // The configuration is read inside map, so each subscription sees the store's current
            // values; Wi-Fi or a disabled cap means no dialog is required.
            if (connectionType == ConnectionType.TYPE_WIFI || dataCapConfiguration.dataCapEnabled.not()) {
                ShowDataLimitsEvent(
                    required = false,
                    dialogConfig = null
                )
            } else {
                ShowDataLimitsEvent(
                    required = true,
                    dialogConfig = buildDialogConfig(dataCapConfiguration)
                )
            }
        }
}
