/*
 * Shows a single-choice dialog for picking the scheduler frequency and reports each pick to the
 * ConfigSetListener as an updated SchedulerFrequencySelectionUi.
 */
package com.calvevik.one.settings.ui.schedulerConfig.domain.controller

import android.content.Context
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataLimits.domain.model.SchedulerFrequencySelectionUi
import com.calvevik.one.settings.ui.settings.controller.ConfigController
import com.calvevik.one.settings.ui.settings.controller.ConfigSetListener
import dialog.DialogBuilder

class FrequencyController : ConfigController {

    override fun select(
        recyclerItem: RecyclerItem,
        context: Context,
        listener: ConfigSetListener,
    ) {
        // The cast throws ClassCastException for any other item type, so only frequency items may
        // be routed here.
        val configModel = recyclerItem as SchedulerFrequencySelectionUi
        val items = configModel.frequencies
            .map { frequency -> context.getString(frequency.displayLabelResId) }
            .toTypedArray()
        // The labels and this index follow the order of frequencies, so a tapped position maps
        // straight back to a frequency. indexOf gives -1 when the selected frequency is not in the
        // list.
        val selectedIndex = configModel.frequencies.indexOf(configModel.selectedFrequency)

        DialogBuilder(context, R.style.SKDialog).apply {
            setTitle(configModel.title)
            // Every tap reports a copy that differs only in selectedFrequency.
            setSingleChoiceItems(items, selectedIndex) { _, selectedNewIndex ->
                listener.onConfigSet(
                    configModel.copy(
                        selectedFrequency = configModel.frequencies[selectedNewIndex]
                    )
                )
            }
            // The listener has already been called on each choice, so OK only dismisses the
            // dialog.
            setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }
}
