/*
 * Loads the test definitions through the use case, subscribed on the io scheduler with the
 * delegator passed to applyProgressLoader, and hands either the result or a fixed error string
 * resource to the delegator.
 */
package com.calvevik.one.settings.ui.testDefinitions

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.testDefinitions.domain.GetTestDefinitionsUseCase
import rx.addDisposable

class TestDefinitionsViewModel(val delegator: TestDefinitionsDelegator,
                               private val schedulers: SchedulersProvider,
                               private val getTestDefinitions: GetTestDefinitionsUseCase): BaseViewModel() {

    fun initialiseTestDefinitions() {
        val disposable = getTestDefinitions()
                .applyProgressLoader(delegator)
                .subscribeOn(schedulers.io())
                .subscribe({
                    delegator.testDefinitionsUpdated().accept(it)
                }, {
                    // Any failure becomes this one string resource, and the throwable itself is
                    // not passed on.
                    delegator.errorUpdated(R.string.failed_to_get_test_definitions)
                })
        // The subscription goes into the inherited disposables collection so it can be disposed
        // along with the view model's other subscriptions.
        disposables.addDisposable(disposable)
    }

}
