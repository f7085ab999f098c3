/*
 * Invoking it returns the runner's quitTests Single unchanged, adding no scheduling or error
 * handling of its own.
 */
package com.calvevik.one.speed_test_runner.domain

import com.calvevik.one.speed_test_runner.runner.model.QuitTestEvent
import com.calvevik.one.speed_test_runner.runner.runner.TestRunner
import io.reactivex.Single

class QuitTestsUseCase(
    private val runner: TestRunner
) {
    operator fun invoke(): Single<QuitTestEvent> = runner.quitTests()
}
