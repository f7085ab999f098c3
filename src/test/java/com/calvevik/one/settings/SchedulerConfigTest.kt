/*
 * Checks the scheduler settings page through SchedulerConfigViewModel. The view model is wired by
 * hand to one SchedulerConfigurationStore over the Robolectric context, and to a request builder
 * that only counts down a latch. The rows helper subscribes to the delegator, calls
 * initialiseConfig and returns the first emitted list. Edits then go through onConfigSet or a
 * SwitchController, and the test checks their effect by awaiting the latch and polling the store
 * with a deadline. The first test follows an edit to storage and re-submission. The second seeds
 * the store with a frequency the page does not offer and checks which choice is shown.
 */
package com.calvevik.one.settings

import android.content.Context
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.model.domain.configuration.schedulerFrequency.SchedulerFrequency
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.scheduler.requestBuilder.ScheduledTestWorkRequestBuilder
import com.calvevik.one.settings.ui.dataLimits.domain.model.SchedulerFrequencySelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.SwitchUi
import com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigDelegator
import com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigViewModel
import com.calvevik.one.settings.ui.schedulerConfig.domain.GetSchedulerConfigUseCase
import com.calvevik.one.settings.ui.schedulerConfig.domain.SetSchedulerConfigUseCase
import com.calvevik.one.settings.ui.schedulerConfig.domain.controller.FrequencyController
import com.calvevik.one.settings.ui.schedulerConfig.domain.controller.SwitchController
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test: SchedulerConfigFragment is Hilt-injected, so
// the page's rows and edits run through its view model. The WorkManager request builder belongs
// to the scheduler module and is still excluded, so a latch records the re-submission.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SchedulerConfigTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A single store backs both use cases and the assertions, so a write made through the view
     * model is visible here.
     */
    private val store = SchedulerConfigurationStore(context)
    /**
     * With a count of one, the first submitWorkRequest call releases the await; later calls change
     * nothing.
     */
    private val submitted = CountDownLatch(1)

    private fun viewModel() = SchedulerConfigViewModel(
        SchedulerConfigDelegator(),
        GetSchedulerConfigUseCase(store),
        SetSchedulerConfigUseCase(store),
        SchedulersProviderImpl(),
        FrequencyController(),
        SwitchController(),
        object : ScheduledTestWorkRequestBuilder {
            // Replaces WorkManager submission with a latch count-down, which is all the test
            // checks about re-submission.
            override fun submitWorkRequest() = submitted.countDown()
        }
    )

    /**
     * Attaches the observer before initialiseConfig so the first list is caught, waits for it and
     * returns only that first list; later emissions are ignored.
     */
    private fun rows(viewModel: SchedulerConfigViewModel): List<RecyclerItem> {
        val rows = viewModel.delegator.schedulerConfig().test()
        viewModel.initialiseConfig()
        rows.awaitCount(1)
        return rows.values().first()
    }

    @Test
    fun aNewFrequencyAndSwitchAreStoredAndTheWorkRequestIsSubmittedAgain() {
        val viewModel = viewModel()
        // single() requires exactly one frequency row on the page.
        val frequency = rows(viewModel).filterIsInstance<SchedulerFrequencySelectionUi>().single()

        // copy keeps the row's other fields, so only the selected frequency differs from what the
        // page showed.
        viewModel.onConfigSet(frequency.copy(selectedFrequency = SchedulerFrequency.FREQUENCY_6_HOURS))
        // Waits up to five seconds for the view model to call submitWorkRequest after the change;
        // a false result fails the test.
        assertTrue(submitted.await(5, TimeUnit.SECONDS))
        // The switch row flips through the page's own controller.
        val wifiOnly = viewModel.configItems!!.filterIsInstance<SwitchUi>().first { it.type == SwitchUi.TYPE_WIFI }
        // A new SwitchController instance gets the wifi row, the context and the view model; its
        // effect is checked in the store below, not here.
        SwitchController().select(wifiOnly, context, viewModel)

        // Polls every 20 ms for up to five seconds until the stored wifiOnly turns true; on
        // timeout the loop just ends and the assertion reports the failure.
        val deadline = System.currentTimeMillis() + 5000
        while (!store.configuration.wifiOnly && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The store keeps the frequency as a number, so it is compared with
        // FREQUENCY_6_HOURS.value rather than with the enum itself.
        assertEquals(SchedulerFrequency.FREQUENCY_6_HOURS.value, store.configuration.frequency)
        assertTrue(store.configuration.wifiOnly)
    }

    @Test
    fun aStoredFrequencyThePageDoesNotOfferShowsAsEvery24Hours() {
        // Two hours is not among the page's choices (1, 6, 12, 24 h).
        store.putConfiguration(store.configuration.copy(frequency = 7_200_000L))

        // rows builds a fresh view model, which reads the seeded configuration during
        // initialiseConfig.
        val frequency = rows(viewModel()).filterIsInstance<SchedulerFrequencySelectionUi>().single()

        // The unmatched stored value must show as FREQUENCY_24_HOURS rather than as no selection.
        assertEquals(SchedulerFrequency.FREQUENCY_24_HOURS, frequency.selectedFrequency)
    }
}
