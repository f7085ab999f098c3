/*
 * Shows version information as a list: once the view exists it builds the adapter and asks the
 * view model to start loading. The disposables from subscriptions() take the loading, error and
 * item streams from the view model's delegator and handle them on the main thread, where each item
 * list is sent to the adapter. Because configAdapter is lateinit, an item emission before
 * initAdapter has run would throw an UninitializedPropertyAccessException.
 */
package com.calvevik.one.settings.ui.versionInformation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutVersionInformationBinding
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class VersionInformationFragment : Hilt_VersionInformationFragment<VersionInformationViewModel>() {
    private val viewModel: VersionInformationViewModel by viewModels()
    private val binding: LayoutVersionInformationBinding
        by viewBinding(LayoutVersionInformationBinding::bind)
    private lateinit var configAdapter: ConfigAdapter

    @get:LayoutRes
    override val layout: Int
        get() = R.layout.layout_version_information

    override val viewName: AnalyticsScreenName
        get() = AnalyticsScreenName.VERSION_INFORMATION

    /**
     * Every stream is moved to the main thread with observeOn, because the view model loads on the
     * io scheduler while the loading state, error message and adapter updates all touch views.
     */
    override fun subscriptions(): Array<Disposable> {
        val delegator = viewModel.delegator
        return arrayOf(
            delegator.loading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleLoading),

            delegator.error()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showErrorMessage),

            delegator.versionInformation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { configAdapter.submitList(it) }
        )
    }

    private fun initAdapter() {
        // The view model is passed as the item listener, so clicks on rows go to its
        // onConfigItemClickListener, which currently does nothing.
        configAdapter = ConfigAdapter(viewModel)
        binding.recyclerVersionInformation.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = configAdapter
        }
    }

    override fun onStart() {
        requireToolbar(true, true, R.string.version_information)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is set up before the load starts, so configAdapter is already set when the
        // relay emits the loaded items.
        initAdapter()
        viewModel.initialiseVersionInformation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
