/*
 * Opens a single-choice dialog that lists an item's data caps with the current cap checked, and
 * reports each pick to the ConfigSetListener as a copy of the item.
 */
package com.calvevik.one.settings.ui.settings.controller

import android.content.Context
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataLimits.domain.model.DataLimitSelectionUi
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DataLimitsController : ConfigController {

    override fun select(recyclerItem: RecyclerItem, context: Context, listener: ConfigSetListener) {
        val dataLimitSelectionUi = recyclerItem as DataLimitSelectionUi
        val items = dataLimitSelectionUi.dataCaps
        val labels = items?.map { context.getString(it.labelResourceId) }?.toTypedArray()
        // indexOf gives -1 when selectedDataCap is not in the list, so no entry is checked. It
        // gives null when dataCaps is null, which skips the choice list and leaves only the title
        // and the OK button.
        val selected = items?.indexOf(dataLimitSelectionUi.selectedDataCap)

        MaterialAlertDialogBuilder(context, R.style.SKDialog).apply {
            dataLimitSelectionUi.title?.let { setTitle(it) }
            if (selected != null && labels != null) {
                setSingleChoiceItems(labels, selected) { _, which ->
                    listener.onConfigSet(dataLimitSelectionUi.copy(selectedDataCap = dataLimitSelectionUi.dataCaps!![which]))
                }
            }
            setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }
}
