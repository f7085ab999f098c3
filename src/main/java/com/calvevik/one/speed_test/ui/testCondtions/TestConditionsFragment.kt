/*
 * Shows the selectable test conditions in a list and opens the run-test screen once they are
 * saved. On view creation it builds the adapter, wires the continue button and asks the view model
 * to load the conditions. Results come back through the delegator streams returned by
 * subscriptions(), all observed on the main thread. The view model is also the adapter's item
 * listener, so a tap runs from view model to delegator and back to the adapter list and the button
 * state. A successful save emits on testConditionsSet, which triggers navigation.
 */
package com.calvevik.one.speed_test.ui.testCondtions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.databinding.LayoutTestConditionsBinding
import com.calvevik.one.speed_test.ui.runTest.RunTestFragment
import com.calvevik.one.speed_test.ui.testCondtions.adapter.TestConditionsAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class TestConditionsFragment : Hilt_TestConditionsFragment<TestConditionsViewModel>() {

    private val viewModel: TestConditionsViewModel by viewModels()
    private val binding: LayoutTestConditionsBinding by viewBinding(LayoutTestConditionsBinding::bind)
    override val layout: Int get() = R.layout.layout_test_conditions
    override val viewName: AnalyticsScreenName get() = AnalyticsScreenName.TEST_CONDITIONS_2

    @Inject
    lateinit var screenNavigator: ScreenNavigator

    private lateinit var testConditionsAdapter: TestConditionsAdapter

    /**
     * The toolbar is shown with the test-conditions title while the screen is started and hidden
     * again in onStop.
     */
    override fun onStart() {
        requireToolbar(true, true, R.string.test_conditions)
        super.onStart()
    }

    override fun onStop() {
        requireToolbar(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the first list emission reaches submitList, because that
        // call goes through a lateinit field. Loading is therefore started last.
        initAdapter()
        initClickListeners()
        viewModel.initialiseTestConditions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun subscriptions(): Array<Disposable> = viewModel.delegator.run {
        arrayOf(
            loading().observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleLoading(it) },
            error().observeOn(AndroidSchedulers.mainThread())
                .subscribe { showErrorMessage(it) },
            testConditions().observeOn(AndroidSchedulers.mainThread())
                .subscribe { testConditionsAdapter.submitList(it) },
            buttonEnabled().observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.btnContinue.isEnabled = it },
            testConditionsSet().observeOn(AndroidSchedulers.mainThread())
                .subscribe { navigateToRunTest() }
        )
    }

    // region init views
    private fun initAdapter() {
        testConditionsAdapter = TestConditionsAdapter(viewModel)
        with(binding.recyclerTestConditions) {
            layoutManager = LinearLayoutManager(context)
            // Every toggle resubmits the whole list, so item change animations are switched off.
            itemAnimator = null
            adapter = testConditionsAdapter
        }
    }

    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener {
            // The button only starts the save; navigation waits for the success event on
            // testConditionsSet.
            viewModel.storeTestConditions()
        }
    }

    // endregion

    // region navigation
    private fun navigateToRunTest() {
        // Opens RunTestFragment with the CONSUMER_CHALLENGE submission category under the
        // "submission::category" argument key.
        screenNavigator.pushFragment(
            RunTestFragment(),
            bundleOf("submission::category" to SKSubmissionCategory.CONSUMER_CHALLENGE),
            true
        )
    }
    // endregion
}
