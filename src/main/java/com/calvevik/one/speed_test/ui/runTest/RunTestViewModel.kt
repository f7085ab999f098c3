/*
 * Drives the speed test screen by loading the tests, validating before a run, running the tests
 * and forwarding each result or failure to the view through the delegator. The loaded list is kept
 * in cachedTests, which a run reads and each result rewrites, so initialiseTests has to succeed
 * before startTests or fetchTestResult can do their work. Each chain subscribes on the io
 * scheduler and has no observeOn, so values reach the delegator's relays on that scheduler's
 * threads.
 */
package com.calvevik.one.speed_test.ui.runTest

import androidx.appcompat.app.AlertDialog
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.base.updateItem
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.ui.runTest.domain.GetDataLimitUseCase
import com.calvevik.one.speed_test.ui.runTest.domain.GetTestsUseCase
import com.calvevik.one.speed_test.ui.runTest.domain.RunTestsValidatorUseCase
import com.calvevik.one.speed_test_runner.domain.QuitTestsUseCase
import com.calvevik.one.speed_test_runner.domain.RunTestsUseCase
import com.calvevik.one.speed_test_runner.domain.model.TestValidation
import logging.AppLogger
import rx.addDisposable

class RunTestViewModel constructor(
    val delegator: RunTestDelegator,
    private val schedulers: SchedulersProvider,
    private val getTests: GetTestsUseCase,
    private val runTests: RunTestsUseCase,
    private val quitTests: QuitTestsUseCase,
    private val runTestValidation: RunTestsValidatorUseCase,
    private val getDataLimit: GetDataLimitUseCase,
    private val connectionManager: ConnectionManager
): BaseViewModel() {
    /**
     * This stays null until initialiseTests succeeds, and startTests does nothing while it is
     * null.
     */
    private var cachedTests: List<RecyclerItem>? = null
    /**
     * Set on the first result of a run and not reset anywhere in this class.
     */
    var testsComplete: Boolean = false
    var testsRunning: Boolean = false
    var quitTestDialog : AlertDialog? = null
    var selectedBottomNavItem : Int? = null

    fun initialiseTests() {
        val disposable = getTests()
            .applyProgressLoader(delegator)
            .subscribeOn(schedulers.io())
            .subscribe({
                cachedTests = it
                delegator.testsUpdated().accept(it)
            }, {
                delegator.errorUpdated(R.string.failed_to_get_tests)
            })
        disposables.addDisposable(disposable)
    }

    fun fetchTestResult() {
        // Expects the cache to hold at least one ResultInfoUi, and sends the first one found.
        delegator.resultInfoUpdated().accept(cachedTests?.filterIsInstance<ResultInfoUi>()?.get(0))
    }

    fun beginTestSequence(submissionCategory: SKSubmissionCategory) {
        val disposable = runTestValidation(submissionCategory)
            .applyProgressLoader(delegator)
            .subscribeOn(schedulers.io())
            .subscribe({
                // Only a SUCCESS reason starts the run. Any other reason is passed to the view
                // unchanged so that it can show why the tests cannot start.
                when(it.reason) {
                    TestValidation.SUCCESS -> startTests(submissionCategory)
                    else -> delegator.testValidationUpdated().accept(it)
                }
            }, {
                delegator.errorUpdated(R.string.failed_to_run_tests)
            })
        disposables.addDisposable(disposable)
    }

    internal fun startTests(submissionCategory: SKSubmissionCategory) {
        cachedTests?.let { tests ->
            val disposable = runTests(tests, submissionCategory, false)
                .doOnSubscribe { delegator.testRunningUpdated().accept(true); testsRunning = true }
                .doFinally { delegator.testRunningUpdated().accept(false); testsRunning = false }
                .subscribeOn(schedulers.io())
                .subscribe({
                    testsComplete = true
                    // Each emitted result is merged into the current cache, and the merged list
                    // replaces it. Later results build on earlier ones, and the view receives the
                    // whole list each time.
                    cachedTests.updateItem(it!!).also {
                        cachedTests = it
                        delegator.testsUpdated().accept(it)
                    }
                }, {
                    delegator.errorUpdated(R.string.failed_to_run_tests)
                })
            disposables.addDisposable(disposable)
        }
    }

    fun cancelTests(){
        val disposable = quitTests()
            .subscribeOn(schedulers.io())
            .subscribe({
                // Cleared as soon as the quit succeeds, without waiting for the run chain's
                // doFinally.
                testsRunning = false
                delegator.quitTestsUpdated().accept(it)
            }, {
                // A failed quit is only logged, and the view gets no event.
                AppLogger.logError(it)
            })
        disposables.addDisposable(disposable)
    }

    fun displayDataLimitsDialog() {
        val disposable = getDataLimit()
            .applyProgressLoader(delegator)
            .subscribeOn(schedulers.io())
            .subscribe({
                delegator.dataLimitsUpdated().accept(it)
            }, {
                delegator.errorUpdated(R.string.failed_to_run_tests)
            })
        disposables.addDisposable(disposable)

    }

    fun disableWifi() {
        connectionManager.disableWifi()
    }
}
