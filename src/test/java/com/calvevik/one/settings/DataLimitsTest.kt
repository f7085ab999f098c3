/*
 * Opens the data-limits view model over a real DataCapConfigurationStore the way the fragment
 * does. It subscribes to the switch and row streams before initialiseConfig, then copies the
 * switch state back into the view model. The cap and reset-day dialogs are answered by passing
 * edited copies of their row models to onConfigSet. awaitStored then polls the store, because the
 * saves finish off the test thread. A second test shows how a stored cap outside the offered
 * choices is presented.
 */
package com.calvevik.one.settings

import android.content.Context
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.settings.ui.dataLimits.DataLimitsModule
import com.calvevik.one.settings.ui.dataLimits.DataLimitsViewModel
import com.calvevik.one.settings.ui.dataLimits.domain.GetDataLimitConfigUseCase
import com.calvevik.one.settings.ui.dataLimits.domain.SetDataLimitConfigUseCase
import com.calvevik.one.settings.ui.dataLimits.domain.model.DataLimitSelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.DaySelectionUi
import com.calvevik.one.settings.ui.settings.controller.DataLimitsController
import com.calvevik.one.settings.ui.settings.controller.ResetDayController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test: DataLimitsFragment is Hilt-injected, so its
// rows and dialogs' results run through its view model, as the fragment wires them.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DataLimitsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val store = DataCapConfigurationStore(context)

    private fun open(): Pair<DataLimitsViewModel, List<RecyclerItem>> {
        // The view model is assembled without a Hilt graph, from the module's delegator provider,
        // the two use cases over one store, and fresh controllers.
        val viewModel = DataLimitsViewModel(
            DataLimitsModule.provideDelegator(),
            GetDataLimitConfigUseCase(context, store),
            SetDataLimitConfigUseCase(store),
            SchedulersProviderImpl(),
            DataLimitsController(),
            ResetDayController()
        )
        // Both streams are subscribed before initialiseConfig so that their first emissions reach
        // the observers. single() then requires exactly one emission from each.
        val enabled = viewModel.delegator.capDataUsageEnabled().test()
        val rows = viewModel.delegator.dataLimitsConfig().test()
        viewModel.initialiseConfig()
        rows.awaitCount(1)
        // The page's switch copies the stored state into the view model.
        viewModel.capEnabled = enabled.values().single()
        return viewModel to rows.values().single()
    }

    @Test
    fun aNewCapAndResetDayChosenInTheDialogsAreStored() {
        store.putConfiguration(store.getConfiguration().copy(dataCapEnabled = true, dataCapValue = DataCap.CAP_1GB.capValue))
        val (viewModel, rows) = open()

        val cap = rows.filterIsInstance<DataLimitSelectionUi>().single()
        // Only the selected cap differs from the row the page showed, in the same way the dialog's
        // result differs.
        viewModel.onConfigSet(cap.copy(selectedDataCap = DataCap.CAP_5GB))
        // The second dialog opens after the first choice is saved, as on the page.
        awaitStored { it.dataCapValue == DataCap.CAP_5GB.capValue }
        // The day row is taken from the view model's current configItems, not from the first
        // emission, and !! fails at once if the list is still null.
        val day = viewModel.configItems!!.filterIsInstance<DaySelectionUi>().single()
        viewModel.onConfigSet(day.copy(selectedValue = 15, selectedDayString = "15th"))

        awaitStored { it.dataCapResetDay == 15 }
        val stored = store.getConfiguration()
        assertTrue(stored.dataCapEnabled)
        assertEquals(DataCap.CAP_5GB.capValue, stored.dataCapValue)
        assertEquals(15, stored.dataCapResetDay)
    }

    /**
     * Polls the stored configuration every 20 ms for up to 5 s. On timeout it returns quietly, and
     * the asserts that follow report the failure.
     */
    private fun awaitStored(done: (com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration) -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done(store.getConfiguration()) && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun aStoredCapThePageDoesNotOfferShowsAs1Gb() {
        // No cap value (0) is not among the page's choices (500 MB, 1, 5, 10 GB).
        store.putConfiguration(store.getConfiguration().copy(dataCapValue = 0L))

        // Even with 0 stored, the single cap row must select CAP_1GB, so the page shows one of its
        // own choices.
        val (_, rows) = open()

        assertEquals(DataCap.CAP_1GB, rows.filterIsInstance<DataLimitSelectionUi>().single().selectedDataCap)
    }
}
