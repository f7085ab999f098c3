package com.calvevik.one.scheduled.presentation

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.scheduled.FrequencySelectedUseCase
import com.calvevik.one.scheduled.factory.SchedulerConfigurationViewModelFactory
import com.calvevik.one.scheduled.model.IScheduledTestState
import com.calvevik.one.scheduled.service.SchedulerDelegate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J13 as SchedulerConfigurationActivity joins it (the screen waits for the result-details
 * screen): choosing a frequency stores it and schedules the legacy work; cancelling removes it.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SchedulerConfigurationViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aChosenFrequencySchedulesTheWorkAndCancelRemovesIt() {
        // Once per test JVM: a second initialisation throws.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "include_scheduled_test" to true,
                "scheduled_test_window" to 86_400L,
                "test_schedule" to """{"schedule_frequency":[{"description":"Hourly","interval":3600},{"description":"Daily","interval":86400}]}""",
            )
        )
        val manager = WorkManager.getInstance(context)
        val state = IScheduledTestState.newInstance(context)
        val configuration = SchedulerConfigurationStore(context).configuration.copy(enabled = true, waitForIdle = false)
        val model = SchedulerConfigurationViewModelFactory(
            FirebaseRemoteConfig.getInstance(), configuration, SchedulerDelegate(manager, context),
            FrequencySelectedUseCase(state), null,
        ).create(SchedulerConfigurationViewModel::class.java)

        model.onFrequencySelected(3_000L)

        // The selection snaps to the nearest remote frequency.
        assertEquals(3_600L, state.selectedScheduleFrequency)
        val work = manager.getWorkInfosForUniqueWork("sk::background::test::executor").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue(work.tags.contains("sk::background::test::executor"))

        model.cancel()
        assertEquals(WorkInfo.State.CANCELLED, manager.getWorkInfoById(work.id).get().state)
    }
}
