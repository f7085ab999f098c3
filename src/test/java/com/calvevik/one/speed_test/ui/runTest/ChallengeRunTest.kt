/*
 * Runs one consumer-challenge run through the real view models on NewFlowGraph under Robolectric.
 * A location and a contact are stored first. The "in vehicle" condition is then picked and saved
 * through TestConditionsViewModel into graph.conditions. Begun on Wi-Fi, RunTestViewModel emits a
 * FAILED_WIFI_ENABLED validation and stays incomplete. Begun again on cellular, the same model
 * completes and adds one submission to graph.server. The submission body, the emitted ResultInfoUi
 * and the stored result details are then checked against each other.
 */
package com.calvevik.one.speed_test.ui.runTest

import com.calvevik.android.awaitOnMain
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.speed_test.NewFlowGraph
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.ui.testCondtions.TestConditionsDelegator
import com.calvevik.one.speed_test.ui.testCondtions.TestConditionsViewModel
import com.calvevik.one.speed_test.ui.testCondtions.domain.GetTestConditionsUseCase
import com.calvevik.one.speed_test.ui.testCondtions.domain.SetTestConditionsUseCase
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionSetEvent
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionType
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionUi
import com.calvevik.one.speed_test_runner.domain.model.TestValidation
import com.calvevik.one.speed_test_runner.domain.model.TestValidationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The challenge's stored test conditions, then the run RunTestFragment starts with the
 * connection check: refused on Wi-Fi with the settings dialog, completed on mobile with the test id
 * and connection type SubmissionConfirmationFragment shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChallengeRunTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own graph, released
     * in close().
     */
    private val graph = NewFlowGraph(RuntimeEnvironment.getApplication())

    @After
    fun close() = graph.close()

    @Test
    fun aChallengeIsRefusedOnWifiAndCompletesOnMobileWithTheStoredConditions() {
        // Home's permission chain granted location; data sharing stored the tester's details.
        graph.locate(51.5, -0.1)
        // blockingGet waits for the insert, so the contact is stored before any later step reads
        // it.
        graph.contacts.insertContact("Ada", "Tester", "ada@example.org", "0100").blockingGet()

        // TestConditionsFragment: pick "in a vehicle" and continue.
        val conditions = TestConditionsViewModel(
            TestConditionsDelegator(), SchedulersProviderImpl(),
            GetTestConditionsUseCase(), SetTestConditionsUseCase(graph.conditions)
        )
        // These are written from subscription callbacks and polled by awaitOnMain; empty or null
        // means nothing has been emitted yet.
        var listed: List<RecyclerItem> = emptyList()
        var set: TestConditionSetEvent? = null
        // Both streams are subscribed before initialiseTestConditions and storeTestConditions run,
        // so their emissions reach the variables above.
        conditions.delegator.testConditions().subscribe { listed = it }
        conditions.delegator.testConditionsSet().subscribe { set = it }
        conditions.initialiseTestConditions()
        awaitOnMain(5_000) { listed.isNotEmpty() }
        // single fails the test unless the list holds exactly one vehicle-mobile condition.
        val inVehicle = listed.filterIsInstance<TestConditionUi>()
            .single { it.testConditionType == TestConditionType.TYPE_IN_VEHICLE_MOBILE }
        // true marks the condition as chosen; storeTestConditions then writes it through
        // SetTestConditionsUseCase, and the awaited set event shows the write finished.
        conditions.onTestConditionClickListener(inVehicle, true)
        conditions.storeTestConditions()
        awaitOnMain(5_000) { set != null }

        // RunTestFragment on Wi-Fi: the check refuses and offers the Wi-Fi settings.
        val model = graph.runTestViewModel()
        var validation: TestValidationEvent? = null
        var result: ResultInfoUi? = null
        model.delegator.testValidation().subscribe { validation = it }
        model.delegator.resultInfo().subscribe { result = it }
        model.initialiseTests()
        // Wi-Fi is set after initialiseTests and before beginTestSequence, so the check made when
        // the sequence begins sees it.
        graph.connectVia(NewFlowGraph.WIFI)
        // The count is taken before either attempt. If it is 3 here, it must be 4 at the end,
        // which shows the refused attempt submitted nothing.
        val submissions = graph.server.submissionsV2.size
        model.beginTestSequence(SKSubmissionCategory.CONSUMER_CHALLENGE)
        awaitOnMain(5_000) { validation != null }
        // The refusal carries its reason and a dialog config whose title and primary button are
        // string resources.
        assertEquals(TestValidation.FAILED_WIFI_ENABLED, validation!!.reason)
        assertEquals(R.string.turn_off_wifi, validation!!.errorDialogConfig!!.title)
        assertEquals(R.string.go_to_settings, validation!!.errorDialogConfig!!.primaryButtonText)
        assertFalse(model.testsComplete)

        // On mobile the run completes; "Finish" hands the result to the confirmation screen.
        graph.connectVia(NewFlowGraph.CELLULAR)
        // The same model is begun a second time; validation keeps the old refusal, so completion
        // is read from testsComplete.
        model.beginTestSequence(SKSubmissionCategory.CONSUMER_CHALLENGE)
        // Up to 60 s is allowed for the whole run. Both flags must hold, so the wait ends only
        // once running has stopped too.
        awaitOnMain(60_000) { model.testsComplete && !model.testsRunning }
        // The result is requested only after completion and arrives through the resultInfo
        // subscription.
        model.fetchTestResult()
        awaitOnMain(5_000) { result != null }

        assertEquals(submissions + 1, graph.server.submissionsV2.size)
        // The last recorded submission is this run's; its "body" object holds the JSON that was
        // sent.
        val submitted = graph.server.submissionsV2.last().getAsJsonObject("body")
        assertEquals(SKSubmissionCategory.CONSUMER_CHALLENGE.tag, submitted.get("submission_category").asString)
        // The in-vehicle choice stored earlier reaches the first entry of the submissions array.
        assertTrue(submitted.getAsJsonArray("submissions")[0].asJsonObject.get("in_vehicle").asBoolean)
        assertTrue(result!!.testId!!.startsWith("test-"))
        assertTrue(result!!.connectionType!!.isNotEmpty())
        // The saved row is read back by resultId, tying the emitted test id and the vehicle flag
        // to what was stored.
        val stored = graph.results.getResultDetails(result!!.resultId!!).blockingGet()
        assertEquals(result!!.testId, stored.summary.testId)
        assertEquals(true, stored.result.inVehicle)
    }
}
