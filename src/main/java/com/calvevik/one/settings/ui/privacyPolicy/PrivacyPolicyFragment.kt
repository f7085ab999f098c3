/*
 * Shows the privacy policy page in a WebView, taking its address from the view model once the view
 * exists. The toolbar is set up in onStart, and the WebView is torn down in onDestroyView.
 */
package com.calvevik.one.settings.ui.privacyPolicy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutPrivacyPolicyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyPolicyFragment: Hilt_PrivacyPolicyFragment<PrivacyPolicyViewModel>() {

    override val layout: Int get() = R.layout.layout_privacy_policy
    override val viewName: AnalyticsScreenName get() = AnalyticsScreenName.PRIVACY_POLICY

    private val viewModel: PrivacyPolicyViewModel by viewModels()
    private val binding: LayoutPrivacyPolicyBinding by viewBinding(LayoutPrivacyPolicyBinding::bind)

    override fun onStart() {
        // The toolbar is set up with a back action and the privacy_policy title before
        // super.onStart runs.
        requireToolbar(
            requireToolbar = true,
            requireBack = true,
            toolbarTitle = R.string.privacy_policy
        )
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, when the view that the binding reads from exists.
        initPrivacyPolicy()
    }

    override fun onDestroyView() {
        // The WebView is torn down with its view, as the page is loaded only in onViewCreated.
        binding.wvPrivacyPolicy.apply {
            // Child views are removed before destroy, and super.onDestroyView is called only after
            // the WebView is done with.
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
    }

    private fun initPrivacyPolicy() {
        // The URL is read from remote config again each time the view is created.
        binding.wvPrivacyPolicy.loadUrl(viewModel.fetchPrivacyPolicyUrl())
    }
}
