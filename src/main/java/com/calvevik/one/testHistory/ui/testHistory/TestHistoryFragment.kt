/*
 * Shows the test history screen: a tab row over a two-page pager, or an empty state with a button
 * that goes back home. When the view is created, the pager adapter is set, the delegator observers
 * from subscriptions() are in place, and then the view model checks whether any history exists. A
 * true answer shows the tabs and asks for titles, whose arrival attaches a TabLayoutMediator; a
 * false answer shows the empty state. Adapter and mediator live only as long as the view and are
 * released in onDestroyView.
 */
package com.calvevik.one.testHistory.ui.testHistory

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.model.navigation.BottomNavigationItem
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.testHistory.R
import com.calvevik.one.testHistory.databinding.LayoutTestHistoryBinding

import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class TestHistoryFragment : Hilt_TestHistoryFragment<TestHistoryViewModel>() {

    private var mediator: TabLayoutMediator? = null
    private var pagerAdapter: ScreenSlidePagerAdapter? = null

    private val viewModel: TestHistoryViewModel by viewModels()
    override val layout: Int = R.layout.layout_test_history
    private val binding: LayoutTestHistoryBinding by viewBinding(LayoutTestHistoryBinding::bind)

    /**
     * The view model subscribes its loads on the io scheduler, so each stream is moved to the main
     * thread before it touches views.
     */
    override fun subscriptions(): Array<Disposable> = with(viewModel.delegator) {
        arrayOf(
            loading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleLoading(it) },
            error()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showErrorMessage(it) },
            tabTitles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setTabTitles(it) },
            testHistoryExists()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateUiFromTestHistoryState(it) }
        )
    }

    override fun onStart() {
        super.onStart()
        requireToolbar(
            requireToolbar = true,
            toolbarTitle = R.string.test_history
        )
    }

    override fun onResume() {
        super.onResume()
        requireToolbar(
            requireToolbar = true,
            toolbarTitle = R.string.test_history
        )
    }

    /**
     * Paired with onStart and onResume: the toolbar is turned off whenever this screen pauses and
     * back on when it returns.
     */
    override fun onPause() {
        super.onPause()
        requireToolbar(
            requireToolbar = false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pager needs its adapter before setTabTitles attaches a TabLayoutMediator, since
        // attaching to a ViewPager2 without one throws.
        initAdapter()
        // Subscribes before the check: its answer comes once, from another thread, on a relay that
        // keeps no last value.
        super.onViewCreated(view, savedInstanceState)

        with (viewModel) {
            checkTestHistoryExists()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the adapter and detaching the mediator stops either from holding on to the
        // destroyed view.
        pagerAdapter = null
        mediator?.detach()
        mediator = null
    }

    private fun initAdapter() {
        // Tying the adapter to the view lifecycle lets page fragments follow the view, which is
        // rebuilt each time onViewCreated runs.
        pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.pagerTests.adapter = pagerAdapter
    }

    private fun setTabTitles(titles: List<String>) {
        // The title lookup needs one entry for each pager page, two here; a shorter list throws
        // when a tab is configured.
        mediator = TabLayoutMediator(
            binding.tabsTests,
            binding.pagerTests
        ) { tab, position -> tab.text = titles[position] }
            .also(TabLayoutMediator::attach)
    }

    private fun updateUiFromTestHistoryState(historyExists: Boolean) {
        if (historyExists) {
            binding.tabsTests.visibility = View.VISIBLE
            binding.pagerTests.visibility = View.VISIBLE
            binding.layoutNoTests.root.visibility = View.GONE
            // Titles are requested only on this branch, so the mediator is never attached while
            // the empty state is showing.
            viewModel.initialiseTabTitles()
        } else {
            binding.tabsTests.visibility = View.GONE
            binding.pagerTests.visibility = View.GONE
            binding.layoutNoTests.root.visibility = View.VISIBLE
            binding.layoutNoTests.btnRunTest.setOnClickListener {
                // Sends the user to the home tab of the bottom navigation to run a first test.
                selectBottomNavItem(BottomNavigationItem.HOME.id)
            }
        }
    }

    private inner class ScreenSlidePagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * The view model getter builds new fragments on every read, so the list is read once here
         * and createFragment returns pages from this one list: position 0 challenge, 1 speed test.
         */
        private val fragments = viewModel.fragments

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
