/*
 * Shows the test definitions screen as an expandable list. When the view is created, it attaches
 * an ExpandableAdapter to the recycler view and then asks the view model to load the definitions.
 * Loading state, errors and definition lists arrive through the view model's delegator streams.
 * Each stream is observed on the main thread, and the lists are submitted to the adapter.
 */
package com.calvevik.one.settings.ui.testDefinitions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutTestDefinitionsBinding
import com.calvevik.one.settings.ui.testDefinitions.adapter.ExpandableAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
internal class TestDefinitionsFragment : Hilt_TestDefinitionsFragment<TestDefinitionsViewModel>() {

    private val viewModel: TestDefinitionsViewModel by viewModels()

    private val binding by viewBinding(LayoutTestDefinitionsBinding::bind)

    private lateinit var expandableAdapter: ExpandableAdapter

    override val viewName: AnalyticsScreenName
        get() = AnalyticsScreenName.TEST_DEFINITIONS

    override val layout: Int
        get() = R.layout.layout_test_definitions

    override fun onStart() {
        // The toolbar is configured with a back button and the screen title before the base
        // class's onStart runs.
        requireToolbar(
            requireToolbar = true,
            requireBack = true,
            toolbarTitle = R.string.test_definitions
        )
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAdapter must run first, because the lateinit adapter is read whenever a definitions
        // list arrives, and loading starts on the next line.
        initAdapter()
        viewModel.initialiseTestDefinitions()
    }

    private fun initAdapter() {
        expandableAdapter = ExpandableAdapter()
        binding.recyclerTestDefinitions.run {
            layoutManager = LinearLayoutManager(context)
            adapter = expandableAdapter
        }
    }

    /**
     * Switching each stream to the main thread is required because the handlers update the loading
     * indicator, the error display and the adapter, all of which are view work.
     */
    override fun subscriptions(): Array<Disposable> {
        with(viewModel.delegator) {
            return arrayOf(
                loading()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { handleLoading(it) },
                error()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { showErrorMessage(it) },
                testDefinitions()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { expandableAdapter.submitList(it) }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
