/*
 * Shows the results of one past test as a list. When the view is created, it builds the adapter,
 * records an analytics screen picked from the test category argument, and asks the view model to
 * load results for the test id argument. The subscriptions carry loading state, errors and result
 * lists from the delegator to the UI on the main thread. The adapter is lateinit, so it must be
 * built before any result list is submitted.
 */
package com.calvevik.one.testHistory.ui.testResults

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.core.view.adapter.test.TestAdapter
import com.calvevik.one.testHistory.R
import com.calvevik.one.testHistory.databinding.LayoutTestResultsBinding
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestCategory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class TestResultsFragment : Hilt_TestResultsFragment<TestResultsViewModel>() {

  override val layout: Int get() = R.layout.layout_test_results

  private val viewModel by viewModels<TestResultsViewModel>()

  private val binding by viewBinding(LayoutTestResultsBinding::bind)

  /**
   * This is read again from the arguments on each access. It is null when there are no arguments
   * or the stored value is not a TestCategory.
   */
  private val speedTestType: TestCategory?
    get() {
      return arguments?.let {
        // The typed getSerializable exists only from API 33, so older releases use the untyped
        // call with a safe cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          it.getSerializable(
            "arg::speed::test::type",
            TestCategory::class.java
          )
        } else {
          it.getSerializable("arg::speed::test::type") as? TestCategory
        }
      }
    }

  private lateinit var resultsAdapter: TestAdapter

  private fun initAdapter() {
    resultsAdapter = TestAdapter()

    binding.recyclerTestsResult.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = resultsAdapter
    }
  }

  private fun recordScreenByArgs() {
    // Any category other than CHALLENGE, including a missing one, is tracked as a speed test
    // result.
    val screenName = if (speedTestType == TestCategory.CHALLENGE) {
      AnalyticsScreenName.TEST_RESULT_CHALLENGE
    } else {
      AnalyticsScreenName.TEST_RESULT_SPEED_TEST
    }
    trackScreen(screenName, TestResultsFragment::class.java.name)
  }

  /**
   * Every stream switches to the main thread because its handler touches views or the adapter.
   */
  override fun subscriptions(): Array<Disposable> {
    viewModel.delegator.run {
      return arrayOf(
        loading()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { handleLoading(it) },

        error()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { showErrorMessage(it) },

        testResults()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { resultsAdapter.submitList(it) }
      )
    }
  }

  override fun onPause() {
    super.onPause()
    // The toolbar is hidden on pause and shown again with the results title on both start and
    // resume.
    requireToolbar(false)
  }

  override fun onStart() {
    super.onStart()
    requireToolbar(true, true, R.string.test_results)
  }

  override fun onResume() {
    super.onResume()
    requireToolbar(true, true, R.string.test_results)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initAdapter()
    recordScreenByArgs()

    // Without a test id argument, nothing is loaded and the list stays empty.
    arguments?.getString("arg::test::id")?.let { testHistoryId ->
      viewModel.initialiseResult(testHistoryId)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
