/*
 * Shows the results for one Aspect, read from its arguments, in a sticky-header list, and passes a
 * tapped result on to the host activity. initialiseViews builds the ResultAdapter, and the
 * listener and observer hooks use it later through null-safe calls. The ViewModel is built from
 * the application's database, and its results LiveData feeds resultsObserver, which swaps the
 * adapter's list and toggles the empty-state text. create packs the aspect name into the
 * arguments, and initialiseArguments turns it back into an Aspect.
 */
package com.calvevik.one.results.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.model.domain.Aspect
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.results.R
import com.calvevik.one.results.factory.ResultsViewModelFactory
import com.calvevik.one.results.model.IListItem
import com.calvevik.one.results.model.impl.ResultItem
import com.calvevik.one.results.presentation.ResultsViewModel
import com.calvevik.one.results.presentation.adapter.ResultAdapter

class ResultsAspectFragment : BaseFragment<ResultsViewModel>(), ResultAdapter.Listener {

    /**
     * This is only set when the host implements AspectFragmentListener; otherwise a tap reaches an
     * uninitialised lateinit and throws.
     */
    private lateinit var listener: AspectFragmentListener

    private var adapter: ResultAdapter? = null
    private var noDataTextView: TextView? = null
    private var resultRecycler: RecyclerView? = null

    @LayoutRes
    override val layout: Int = R.layout.fragment_result_aspect

    private var aspect: Aspect? = null

    /**
     * A null list clears the adapter but hides the empty text, which shows only for a non-null
     * empty list. The full notifyDataSetChanged also makes the sticky manager re-read header
     * positions.
     */
    private val resultsObserver: Observer<List<IListItem>> = Observer {
        noDataTextView?.visibility = if (it?.isEmpty() == true) View.VISIBLE else View.GONE
        adapter?.apply {
            this.data = it ?: emptyList()
            this.notifyDataSetChanged()
        }
    }

    override fun initialiseArguments() {
        // valueOf throws IllegalArgumentException for a name that matches no Aspect, while a
        // missing argument leaves aspect null and nothing is loaded.
        aspect = arguments?.getString(ARG_ASPECT)?.let { Aspect.valueOf(it) }
    }

    override fun initialiseViews() {
        noDataTextView = root?.findViewById(R.id.tv_no_results)
        resultRecycler = root?.findViewById(R.id.result_recycler)
        // The adapter gets the application context, so it does not hold the activity.
        adapter = ResultAdapter(requireActivity().applicationContext)

        // The sticky manager reads headers through the adapter's StickyHeaderHandler data.
        val layoutManager = StickyLayoutManager(context, adapter)
        layoutManager.elevateHeaders(false)

        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        // If the context or drawable is null, the decoration keeps its default divider.
        val drawable = context?.let { ContextCompat.getDrawable(it, R.drawable.list_divider) }
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }

        resultRecycler?.layoutManager = layoutManager
        resultRecycler?.addItemDecoration(itemDecoration)
        resultRecycler?.adapter = adapter
    }

    override fun initialiseViewModel() {
        // This needs an attached activity whose application is a BaseApplication; otherwise the
        // cast throws.
        val application = activity?.application as BaseApplication
        val database = application.database
        val repository = ResultRepository(database)
        val factory = ResultsViewModelFactory(repository)

        // The provider is scoped to this fragment, so each pager page keeps its own
        // ResultsViewModel.
        model = ViewModelProvider(this, factory).get(ResultsViewModel::class.java)
    }

    override fun initialiseObservers() {
        // Observing through viewLifecycleOwner stops updates when the view is destroyed, and the
        // observer is registered before loadResults so the first result reaches it.
        model.getResults().observe(viewLifecycleOwner, resultsObserver)
        aspect?.let { model.loadResults(it) }
    }

    override fun initialiseListeners() {
        // Until this runs, taps on result rows are ignored because the adapter's listener is null.
        adapter?.listener = this
    }

    override fun disposeObservers() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AspectFragmentListener) {
            this.listener = context
        }
    }

    override fun onResultItemSelected(item: ResultItem) {
        listener.onResultItemSelected(item)
    }

    interface AspectFragmentListener {
        fun onResultItemSelected(item: ResultItem)
    }

    companion object {

        private const val ARG_ASPECT = "results::aspect"

        @JvmStatic
        fun create(aspect: Aspect): ResultsAspectFragment {
            val args = Bundle().also {
                // The enum name is stored so initialiseArguments can restore it with
                // Aspect.valueOf.
                it.putString(ARG_ASPECT, aspect.name)
            }
            return ResultsAspectFragment().also { it.arguments = args }
        }
    }
}
