/*
 * Shows a contact page in a WebView, loading a URL taken from the fragment arguments. onStart sets
 * up a toolbar with a back button, onViewCreated configures the WebView and starts the load, and
 * onDestroyView tears the WebView down. Load progress from the WebView drives the loading
 * indicator through handleLoading.
 */
package com.calvevik.one.settings.ui.contact

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.viewModels

import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutContactBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment<ContactViewModel>() {

    private val binding by viewBinding(LayoutContactBinding::bind)
    private val viewModel: ContactViewModel by viewModels()

    override val layout: Int get() = R.layout.layout_contact

    override val viewName: AnalyticsScreenName get() = AnalyticsScreenName.CONTACT_US

    override fun onStart() {
        requireToolbar(requireToolbar = true, requireBack = true, toolbarTitle = R.string.contact_us_upper)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initContact()
    }

    override fun onDestroyView() {
        // The WebView is cleared and destroyed before super.onDestroyView, while binding still
        // refers to the live view.
        binding.wvContact.removeAllViews()
        binding.wvContact.destroy()
        super.onDestroyView()
    }

    private fun initContact() {
        with(binding) {
            wvContact.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The loading indicator stays on for any progress below 100: for example, 60
                    // keeps it showing and 100 hides it.
                    handleLoading(loading = newProgress != 100)
                }
            }

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            wvContact.webViewClient = WebViewClient()
            wvContact.settings.javaScriptEnabled = true
            wvContact.settings.javaScriptCanOpenWindowsAutomatically = true

            // If there are no arguments or the URL key is absent, nothing is loaded and the
            // WebView stays blank.
            getContactUrl()?.let { binding.wvContact.loadUrl(it) }
        }
    }

    private fun getContactUrl(): String? = this.arguments?.getString("arg::contact::url")
}
