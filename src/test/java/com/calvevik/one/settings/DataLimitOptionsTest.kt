/*
 * Checks the gate-1 "keep 1 GB" action against a real DataCapConfigurationStore. The store is
 * seeded with the cap off at 5 GB plus some usage, setDataLimitTo1Gb runs through
 * SetDataLimitConfigUseCase, and the store is read back only after the delegator's dataLimitsSet
 * event.
 */
package com.calvevik.one.settings

import android.content.Context
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsDelegator
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsViewModel
import com.calvevik.one.settings.ui.dataLimits.domain.SetDataLimitConfigUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test: the gate-1 page's "keep 1 GB" runs through
// its view model, whose event the page answers by moving to gate 2.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DataLimitOptionsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val store = DataCapConfigurationStore(context)

    @Test
    fun keepingTheLimitTurnsTheCapOnAt1GbAndKeepsTheUsageCounted() {
        // The seed differs from the expected result in every checked field, with the switch off, a
        // 5 GB cap and non-zero usage. Each assert below therefore catches a field that was not
        // updated, or a usage counter that was reset.
        store.putConfiguration(
            store.getConfiguration().copy(
                dataCapEnabled = false,
                dataCapValue = DataCap.CAP_5GB.capValue,
                dataCapMonthlyUsage = 1234L
            )
        )
        val viewModel = DataLimitOptionsViewModel(
            SetDataLimitConfigUseCase(store), SchedulersProviderImpl(), DataLimitOptionsDelegator()
        )
        // The event stream is subscribed before the action, so its single emission is captured.
        val updated = viewModel.delegator.dataLimitsSet().test()

        viewModel.setDataLimitTo1Gb()

        updated.awaitCount(1)
        updated.assertValueCount(1)
        // The store is read only after the event, which the test treats as the point where the
        // write has finished.
        val stored = store.getConfiguration()
        assertTrue(stored.dataCapEnabled)
        assertEquals(DataCap.CAP_1GB.capValue, stored.dataCapValue)
        assertEquals(1234L, stored.dataCapMonthlyUsage)
    }
}
