/*
 * Validates the connection before tests run, but only for consumer challenge submissions. Those
 * map the current connection type through toValidationEvent. Every other category gets an
 * immediate success event without querying the connection manager.
 */
package com.calvevik.one.speed_test.ui.runTest.domain

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager
import com.calvevik.one.speed_test_runner.domain.model.TestValidation
import com.calvevik.one.speed_test_runner.domain.model.TestValidationEvent
import io.reactivex.Single

class RunTestsValidatorUseCase(
    private val connectionManager: ConnectionManager
) {
    operator fun invoke(submissionCategory: SKSubmissionCategory): Single<TestValidationEvent> {
        return if (submissionCategory == SKSubmissionCategory.CONSUMER_CHALLENGE) {
            connectionManager.getConnectionType().map { it.toValidationEvent() }
        } else {
            Single.just(successfulEvent())
        }
    }

    private fun successfulEvent() =
        TestValidationEvent(
            reason = TestValidation.SUCCESS,
            errorDialogConfig = null
        )
}
