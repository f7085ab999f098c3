/*
 * Loads the date range options, keeps the user's edits to them, runs the export and, if asked,
 * prepares the results for emailing. Each operation runs its use case on the io scheduler, wraps
 * it with the delegator's progress loader, and pushes results or error string ids to the delegator
 * streams the fragment observes. Every subscription is added to disposables. dateRangeItems is the
 * shared state: initialiseDateRanges sets it, onConfigSet replaces it, and exportData reads it.
 */
package com.calvevik.one.settings.ui.dataExport

import android.content.Context
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.base.updateItem
import com.calvevik.one.core.data.dataExport.api.model.DataExportNotFoundException
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataExport.domain.GetExportDateRangeUseCase
import com.calvevik.one.settings.ui.dataExport.domain.RunDataExportUseCase
import com.calvevik.one.settings.ui.dataExport.domain.SendResultsUseCase
import com.calvevik.one.settings.ui.dataExport.domain.model.DataExportCompleteEvent
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter
import com.calvevik.one.settings.ui.settings.controller.ConfigSetListener
import com.calvevik.one.settings.ui.settings.controller.DateSelectionController
import com.calvevik.one.settings.ui.settings.domain.model.DateSelectionUi
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import javax.inject.Inject

@HiltViewModel
internal class DataExportViewModel @Inject constructor(
    val delegator: DataExportDelegator,
    private val schedulers: SchedulersProvider,
    private val getExportDateRange: GetExportDateRangeUseCase,
    private val dateSelectionController: DateSelectionController,
    private val runDataExport: RunDataExportUseCase,
    private val sendResults: SendResultsUseCase
) : BaseViewModel(), ConfigAdapter.ItemListener, ConfigSetListener {

    /**
     * Null until initialiseDateRanges succeeds, and exportData passes it on even while it is null.
     */
    private var dateRangeItems: List<RecyclerItem>? = null

    fun exportData(useRange: Boolean, sendEmail: Boolean) {
        runDataExport(useRange, dateRangeItems)
            .applyProgressLoader(delegator)
            .subscribeOn(schedulers.io())
            .subscribe(
                { exportEvent ->
                    if (sendEmail) {
                        // With email requested, no completion event is sent here; success reaches
                        // the fragment only as the share intent from sendEmailResults.
                        sendEmailResults(exportEvent.file)
                    } else {
                        delegator.dataExportCompleteUpdated().accept(DataExportCompleteEvent())
                    }
                },
                {
                    // DataExportNotFoundException gets its own message; any other failure falls
                    // back to the generic export error.
                    if (it is DataExportNotFoundException) {
                        delegator.errorUpdated(R.string.no_data_to_export)
                    } else {
                        delegator.errorUpdated(R.string.failed_to_export_data)
                    }
                }
            ).also { disposables += it }
    }

    fun initialiseDateRanges() {
        getExportDateRange()
            .applyProgressLoader(delegator)
            .subscribeOn(schedulers.io())
            .subscribe(
                { dateRanges ->
                    dateRangeItems = dateRanges
                    delegator.exportDateRangeUpdated().accept(dateRanges)
                },
                {
                    delegator.errorUpdated(R.string.failed_to_get_date_ranges)
                }
            ).also { disposables += it }
    }

    override fun onConfigItemClickListener(item: RecyclerItem, context: Context) {
        // Only DateSelectionUi rows open a date picker, and taps on any other item type are
        // ignored.
        val config = item as? DateSelectionUi
        config?.let {
            // Passes this as the ConfigSetListener so the controller reports the edited item back
            // through onConfigSet.
            dateSelectionController.select(item, context, this)
        }
    }

    override fun onConfigSet(item: RecyclerItem) {
        // Replaces the matching item in the stored list and republishes the whole list, so both
        // the adapter and a later export see the new value.
        dateRangeItems = dateRangeItems.updateItem(item)
        delegator.exportDateRangeUpdated().accept(dateRangeItems)
    }

    internal fun sendEmailResults(results: File) {
        sendResults(results)
            .applyProgressLoader(delegator)
            .subscribeOn(schedulers.io())
            .subscribe(
                { shareResults ->
                    delegator.shareResultsUpdated().accept(shareResults)
                },
                {
                    // A failure here surfaces as an error, even though the export itself has
                    // already finished.
                    delegator.errorUpdated(R.string.failed_to_email_data)
                }
            ).also { disposables += it }
    }
}
