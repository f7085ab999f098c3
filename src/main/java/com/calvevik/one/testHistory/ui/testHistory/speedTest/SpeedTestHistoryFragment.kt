/*
 * Shows the saved test history for one test category as a list or as an empty-state prompt; the
 * category is read from the fragment arguments. On each resume the category goes to the view
 * model, whose delegator streams loading, error and history values back. subscriptions() observes
 * all three on the main thread and sends history lists to updateUi. Tapping a row pushes
 * TestResultsFragment with the row id and the same category. The empty-state button resets contact
 * flags through the view model and launches the matching module.
 */
package com.calvevik.one.testHistory.ui.testHistory.speedTest

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.testHistory.R
import com.calvevik.one.testHistory.databinding.LayoutSpeedTestHistoryBinding
import com.calvevik.one.testHistory.ui.testHistory.adapter.TestHistoryAdapter
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestCategory
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestHistoryUi
import com.calvevik.one.testHistory.ui.testResults.TestResultsFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class SpeedTestHistoryFragment :
    Hilt_SpeedTestHistoryFragment<SpeedTestHistoryViewModel>(),
    TestHistoryAdapter.ItemListener {

    @Inject
    lateinit var screenNavigator: ScreenNavigator

    /**
     * Read from the arguments on every access, not cached. It is null when there are no arguments,
     * the key is absent, or the stored value is not a TestCategory.
     */
    private val speedTestType: TestCategory?
        get() = arguments?.let {
            // API 33 and up use the typed overload. Older releases use the deprecated untyped call
            // with a safe cast, so a wrong type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("arg::speed::test::type", TestCategory::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("arg::speed::test::type") as? TestCategory
            }
        }

    private val binding by viewBinding(LayoutSpeedTestHistoryBinding::bind)
    private val viewModel: SpeedTestHistoryViewModel by viewModels()

    /**
     * Held on the fragment rather than the view, so it outlives onDestroyView. When the view is
     * rebuilt, initAdapter reuses it and only attaches it to the new RecyclerView.
     */
    private var testHistoryAdapter: TestHistoryAdapter? = null

    override val layout: Int
        get() = R.layout.layout_speed_test_history

    /**
     * All three streams come from the view model's delegator and switch to the main thread before
     * any view is touched. Error values are string resource ids; the view model sends
     * R.string.failed_to_get_history.
     */
    override fun subscriptions(): Array<Disposable> {
        val delegator = viewModel.delegator
        return arrayOf(
            delegator.loading().observeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoading: Boolean ->
                    handleLoading(isLoading)
                },
            delegator.error().observeOn(AndroidSchedulers.mainThread()).subscribe { value: Int ->
                showErrorMessage(value)
            },
            delegator.testHistory().observeOn(AndroidSchedulers.mainThread())
                .subscribe { type: List<RecyclerItem> ->
                    updateUi(type)
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics and adapter setup run once per view creation, while the history fetch waits
        // for onResume.
        recordScreenByTestType()
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume reloads the list every time the screen comes back, for example
        // after a result has been viewed. With no category, nothing is requested and the list
        // stays as it was.
        speedTestType?.let {
            viewModel.fetchHistory(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initAdapter() {
        // viewLifecycleOwner ties the recycler to this view instance, not to the fragment's longer
        // lifetime.
        viewLifecycleOwner.lifecycle.addObserver(binding.recyclerSpeedTestHistory)
        if (testHistoryAdapter == null) {
            testHistoryAdapter = TestHistoryAdapter(this)
        }
        binding.recyclerSpeedTestHistory.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = testHistoryAdapter
        }
    }

    override fun onTestHistoryItemClickListener(item: TestHistoryUi) {
        // The category key is the same one this fragment reads, so the results screen gets the
        // category this list was opened with. A null category is put in the bundle as null.
        screenNavigator.pushFragment(
            TestResultsFragment(), bundleOf(
                "arg::test::id" to item.id,
                "arg::speed::test::type" to speedTestType
            ), true
        )
    }

    private fun updateUi(testHistory: List<RecyclerItem>) {
        // An empty list only shows the empty layout; submitList is called only for non-empty
        // lists.
        if (testHistory.isEmpty()) {
            // For a null category neither branch runs, so the empty layout appears with whatever
            // texts and click listener it already had.
            when (this.speedTestType) {
                TestCategory.SPEED_TEST -> {
                    binding.txtNoTestsTitle.text = getString(R.string.no_speed_tests_completed_title)
                    binding.txtNoTestsCopy.text = getString(R.string.no_speed_tests_copy)
                    binding.btnRunTest.apply {
                        text = getString(R.string.perform_speed_test)
                        setOnClickListener {
                            // Both flags in the speed test store are set to false before the
                            // module starts.
                            viewModel.resetHasSeenSpeedContactState()
                            viewModel.resetSkippedContactState()
                            launchModule(Module.SPEED_TEST)
                        }
                    }
                }

                TestCategory.CHALLENGE -> {
                    binding.txtNoTestsTitle.text =
                        getString(R.string.no_challenge_tests_completed_title)
                    binding.txtNoTestsCopy.text = getString(R.string.no_challenge_tests_copy)
                    binding.btnRunTest.apply {
                        text = getString(R.string.submit_challenge_data)
                        setOnClickListener {
                            // Only the challenge store's has-seen flag is cleared; this path has
                            // no skipped-contact reset.
                            viewModel.resetHasSeenChallengeContactState()
                            launchModule(Module.CHALLENGE)
                        }
                    }
                }

                else -> {}
            }
            binding.layoutNoTests.visibility = View.VISIBLE
        } else {
            binding.layoutNoTests.visibility = View.GONE
            testHistoryAdapter?.submitList(testHistory)
        }
    }

    private fun recordScreenByTestType() {
        // Any value other than SPEED_TEST, including a null category, is recorded under the
        // challenge screen name.
        val screenNameType = when (this.speedTestType) {
            TestCategory.SPEED_TEST -> AnalyticsScreenName.TEST_HISTORY_SPEED_TEST
            else -> AnalyticsScreenName.TEST_HISTORY_CHALLENGE
        }
        trackScreen(screenNameType, SpeedTestHistoryFragment::class.java.name)
    }
}
