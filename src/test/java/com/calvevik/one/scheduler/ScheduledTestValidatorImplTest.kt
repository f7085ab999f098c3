/*
 * Builds ScheduledTestValidatorImpl over real scheduler and data-cap stores on a plain
 * Application, then changes only the monthly usage between two calls on the same validator.
 * Because the same instance gives a different answer after the store changes, its check must read
 * the stored data-cap configuration when isAbleToRun runs, not when the validator is constructed.
 */
package com.calvevik.one.scheduler

import android.Manifest
import android.app.Application
import android.content.Context
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.scheduler.requestValidator.ScheduledTestValidatorImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The check before each scheduled run (TestSchedulerWorker itself waits for the speed-test runner): with
 * location granted and scheduling on it allows the run until the month's usage reaches the cap.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ScheduledTestValidatorImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aReachedDataCapRefusesTheRun() {
        // Location is granted and scheduling is switched on first, so the data cap is the only
        // setting left that can refuse the second call.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val scheduler = SchedulerConfigurationStore(context)
        scheduler.putConfiguration(scheduler.configuration.copy(enabled = true))
        val dataCap = DataCapConfigurationStore(context)
        val validator = ScheduledTestValidatorImpl(context, scheduler, dataCap)

        // A usage of 99_999_999 is one below the 100_000_000 used next. Together the two calls pin
        // the refusal to usage reaching that value, not to usage going past it.
        dataCap.putConfiguration(dataCap.getConfiguration().copy(dataCapEnabled = true, dataCapValue = DataCap.CAP_100MB.capValue, dataCapMonthlyUsage = 99_999_999))
        assertTrue(validator.isAbleToRun().blockingGet())

        // Only the usage changes here; the switch and the cap value stay as the previous put left
        // them.
        dataCap.putConfiguration(dataCap.getConfiguration().copy(dataCapMonthlyUsage = 100_000_000))
        assertFalse(validator.isAbleToRun().blockingGet())
    }
}
