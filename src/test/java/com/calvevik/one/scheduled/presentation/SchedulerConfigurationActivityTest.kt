/*
 * Drives SchedulerConfigurationActivity under LegacyScreensApp with remote config defaults set in
 * code. Each switch is checked through two effects: the values SchedulerConfigurationStore reads
 * back, and the WorkManager work under one unique name. Both are polled with awaitOnMain, so the
 * test tolerates the screen saving or enqueuing after a click returns. The second test inserts a
 * scheduled run and follows the last-result card into its details.
 */
package com.calvevik.one.scheduled.presentation

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvevik.android.awaitOnMain
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.result.details.presentation.ResultDetailsActivity
import com.calvevik.one.results.LegacyScreensApp
import com.calvevik.one.scheduled.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the scheduler screen the master switch turns scheduled tests on (the legacy work is
 * enqueued) and off (it is cancelled); the constraint and test switches are saved as they change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LegacyScreensApp::class)
class SchedulerConfigurationActivityTest {

    /**
     * The unique work name that the master switch enqueues and cancels.
     */
    private val work = "sk::background::test::executor"

    @Test
    fun theSwitchesAreSavedAndScheduleOrCancelTheWork() {
        val app = RuntimeEnvironment.getApplication() as LegacyScreensApp
        // These defaults switch scheduled tests on and supply a schedule with download and upload
        // enabled and two frequencies.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "include_scheduled_test" to true,
                "scheduled_test_window" to 86_400L,
                "test_schedule" to """{"schedule":{"download":{"enabled":true},"upload":{"enabled":true}},
                    "schedule_frequency":[{"description":"Hourly","interval":3600},{"description":"Daily","interval":86400}]}""",
            )
        )
        val store = SchedulerConfigurationStore(app)
        val manager = WorkManager.getInstance(app)
        val screen = Robolectric.buildActivity(SchedulerConfigurationActivity::class.java).setup().get()
        val master = screen.findViewById<SwitchCompat>(R.id.switch_scheduled_test)
        // all() is true on an empty list, so this also passes when nothing was ever enqueued under
        // the name. The master switch, however, must start off.
        awaitOnMain(5_000) { !master.isChecked && manager.getWorkInfosForUniqueWork(work).get().all { it.state == WorkInfo.State.CANCELLED } }

        master.performClick()
        awaitOnMain(5_000) { store.configuration.enabled }
        // Once the master switch is on, single() requires exactly one work entry under the name.
        val enqueued = manager.getWorkInfosForUniqueWork(work).get().single().id

        // The network constraint is clicked through its interaction_proxy child, which must turn
        // on the Wi-Fi-only setting.
        screen.findViewById<View>(R.id.scv_constraint_network).findViewById<View>(R.id.interaction_proxy).performClick()
        screen.findViewById<SwitchCompat>(R.id.switch_download).performClick()
        // One click on the download switch must leave download excluded, while upload stays
        // included.
        awaitOnMain(5_000) { store.configuration.wifiOnly && !store.configuration.includeDownload }
        assertTrue(store.configuration.includeUpload)
        // Each change re-enqueues the work under its unique name in place of the one before.
        val replaced = manager.getWorkInfosForUniqueWork(work).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, replaced.state)
        assertNotEquals(enqueued, replaced.id)

        master.performClick()
        awaitOnMain(5_000) { !store.configuration.enabled }
        // After switching off, no entry under the name may still be ENQUEUED; cancelled entries
        // may remain.
        assertFalse(manager.getWorkInfosForUniqueWork(work).get().any { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun theLastScheduledRunIsShownAndOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication() as LegacyScreensApp
        val id = runBlocking(Dispatchers.IO) {
            // isScheduled marks this run as the kind the last-result card shows.
            app.database.resultDao().insert(ResultEntity(localDatetime = "2024-05-01T12:00:00+02:00", utcDatetime = "2024-05-01T10:00:00Z",
                connectionType = "WIFI", connectionName = "home", serverId = "4711", isScheduled = true))
        }

        val screen = Robolectric.buildActivity(SchedulerConfigurationActivity::class.java).setup().get()
        val last = screen.findViewById<View>(R.id.lrf_last_result)
        awaitOnMain(5_000) { last.visibility == View.VISIBLE }
        // The card's text is the test_id string formatted with the stored serverId.
        assertEquals(screen.getString(R.string.test_id, "4711"), last.findViewById<TextView>(R.id.tv_test_id).text.toString())

        last.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ResultDetailsActivity::class.java.name, opened.component!!.className)
        // The details intent must carry the inserted row's id, with -1 making a missing extra
        // fail.
        assertEquals(id, opened.getLongExtra("extra::result::id", -1))
    }
}
