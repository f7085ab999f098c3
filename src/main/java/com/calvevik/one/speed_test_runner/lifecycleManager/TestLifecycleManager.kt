/*
 * Runs tests under the given configuration and streams their result events as a Flowable of
 * BaseTestResultEvent.
 */
package com.calvevik.one.speed_test_runner.lifecycleManager

import com.calvevik.one.speed_test_runner.configurator.model.TestConfig
import com.calvevik.one.speed_test_runner.runner.model.BaseTestResultEvent
import io.reactivex.Flowable

interface TestLifecycleManager {
    fun processTestLifecycle(config: TestConfig): Flowable<BaseTestResultEvent>
}
