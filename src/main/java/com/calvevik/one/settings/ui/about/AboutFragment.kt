/*
 * Shows the about page in a WebView under a toolbar with a back button and the about title. The
 * page address comes from the view model, and the page is loaded once the view exists.
 */
package com.calvevik.one.settings.ui.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutAboutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment<AboutViewModel>() {
    private val viewModel by viewModels<AboutViewModel>()
    private val binding by viewBinding(LayoutAboutBinding::bind)

    override val layout: Int = R.layout.layout_about
    override val viewName: AnalyticsScreenName = AnalyticsScreenName.ABOUT

    override fun onStart() {
        requireToolbar(requireToolbar = true, requireBack = true, toolbarTitle = R.string.about)
        super.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading runs after the superclass call, so the binding's view is already created when
        // initAbout reads it.
        initAbout()
    }

    override fun onDestroyView() {
        // The WebView's child views are removed before it is destroyed, with its view and not on
        // every stop.
        with(binding) { wvAbout.run { removeAllViews(); destroy() } }
        // The WebView is destroyed before the superclass call, while the binding still refers to
        // the view.
        super.onDestroyView()
    }

    private fun initAbout() = with(binding) {
        wvAbout.loadUrl(viewModel.fetchAboutUrl())
    }
}
