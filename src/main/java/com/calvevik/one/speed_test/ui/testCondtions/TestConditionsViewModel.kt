/*
 * Loads the test conditions, keeps a cached copy that tracks the user's single choice, and saves
 * that choice. Each load or save runs on the IO scheduler and goes through the progress loader. It
 * reports either its result or a string-resource error to the delegator, and its subscription is
 * added to disposables.
 */
package com.calvevik.one.speed_test.ui.testCondtions

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.base.updateItem
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.ui.testCondtions.adapter.TestConditionsAdapter
import com.calvevik.one.speed_test.ui.testCondtions.domain.GetTestConditionsUseCase
import com.calvevik.one.speed_test.ui.testCondtions.domain.SetTestConditionsUseCase
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionUi
import io.reactivex.rxkotlin.plusAssign

class TestConditionsViewModel(
    val delegator: TestConditionsDelegator,
    private val schedulers: SchedulersProvider,
    private val getTestConditions: GetTestConditionsUseCase,
    private val setTestConditions: SetTestConditionsUseCase,
) : BaseViewModel(), TestConditionsAdapter.ItemListener {

    /**
     * Null until the first load succeeds. Every later selection change replaces it, and it is the
     * list that gets saved.
     */
    private var cachedTestConditions: List<RecyclerItem>? = null

    fun initialiseTestConditions() {
        getTestConditions()
            .subscribeOn(schedulers.io())
            .applyProgressLoader(delegator)
            .subscribe(
                {
                    cachedTestConditions = it
                    delegator.testConditionsUpdated().accept(it)
                },
                {
                    delegator.errorUpdated(R.string.failed_to_get_test_conditions)
                }
            ).also { disposables += it }
    }

    /**
     * Keeps at most one condition selected. All cached items are cleared first, then updateItem
     * receives the tapped copy carrying the new state. With A, B and C where B is selected,
     * checking C leaves only C selected; unchecking C leaves none, which disables the button.
     * Cached items that are not TestConditionUi are dropped here.
     */
    override fun onTestConditionClickListener(testCondition: TestConditionUi, checked: Boolean) {
        cachedTestConditions
            ?.filterIsInstance<TestConditionUi>()
            ?.map { it.copy(isSelected = false) }
            .updateItem(testCondition.copy(isSelected = checked))
            .also { cachedTestConditions = it }
            .also { delegator.testConditionsUpdated().accept(it) }

        updateButtonState()
    }

    /**
     * The button is enabled only when the cache exists and holds at least one selected item. A
     * null cache gives false.
     */
    private fun updateButtonState() =
        delegator.buttonEnabledUpdated()
            .accept(
                cachedTestConditions
                    ?.filterIsInstance<TestConditionUi>()
                    ?.map { it.isSelected }?.contains(true) == true
            )

    fun storeTestConditions() {
        setTestConditions(cachedTestConditions?.filterIsInstance<TestConditionUi>())
            .subscribeOn(schedulers.io())
            .applyProgressLoader(delegator)
            .subscribe(
                {
                    // The fragment reacts to this event by navigating to the run-test screen.
                    delegator.testConditionsSetUpdated().accept(it)
                },
                {
                    delegator.errorUpdated(R.string.failed_to_set_test_conditions)
                }
            ).also { disposables += it }
    }
}
