/*
 * Shows a screen whose button sends the user to this app's store listing. The base activity's
 * hooks supply the layout, attach the button's click handler in initialiseListeners, and obtain a
 * view model through its factory. disposeObservers swaps that handler for an empty one, so taps
 * after that point do nothing.
 */
package com.calvevik.forceupdateui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.calvevik.one.core.base.BaseActivity
import forceupdate.ForceUpdateViewModel
import forceupdate.ForceUpdateViewModelFactory
import forceupdate.LayoutIds
import forceupdate.ViewIds

class ForceAppUpdateActivity : BaseActivity() {
    private lateinit var viewModel: ForceUpdateViewModel

    override val layout: Int = LayoutIds.forceAppUpdate

    override fun handleExtras(bundle: Bundle) {}

    override fun initialiseViews(savedInstanceState: Bundle?) {}

    override fun initialiseListeners() {
        findViewById<MaterialButton>(ViewIds.updateButton).setOnClickListener { openStoreListing(this, it) }
    }

    override fun initialiseObservers() {}

    override fun initialiseViewModel() {
        viewModel = ViewModelProvider(this, ForceUpdateViewModelFactory()).get(ForceUpdateViewModel::class.java)
    }

    override fun disposeObservers() {
        // Replaces the store-opening listener instead of removing it, so the button stays
        // clickable but has no effect.
        findViewById<MaterialButton>(ViewIds.updateButton).setOnClickListener { onIgnoredClick(it) }
    }

    private fun onIgnoredClick(view: View) {}

    // Opens the store listing, falling back to the web page when no store app is installed
    private fun openStoreListing(activity: Activity, view: View) {
        val appPackageName = packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            // The market: URI only resolves when an app handles it, so on failure the same package
            // id is opened as the Play web page.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }
}
