/*
 * Hosts the onboarding pager full-screen under its own toolbar with a back arrow, and closes
 * itself when the fragment reports either a skip or the final Next press. The fragment reaches
 * those two callbacks through onAttach, because this activity implements
 * OnboardingFragmentListener. This activity owns the real toolbar, which is why the fragment hides
 * its fake one when it finds itself hosted here.
 */
package com.calvevik.one.onboarding.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.onboarding.R
import com.calvevik.one.onboarding.factory.OnboardingViewModelFactory

@SuppressLint("Registered")
class OnboardingActivity : BaseActivity(), OnboardingFragment.OnboardingFragmentListener {

    companion object {
        private const val SCREEN_NAME = "screen-onboarding"
    }

    private val layoutId = R.layout.activity_onboarding
    override val layout: Int get() = layoutId

    private lateinit var model: OnboardingViewModel

    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null

    override fun initialiseViewModel() {
        model = ViewModelProvider(this, OnboardingViewModelFactory()).get(OnboardingViewModel::class.java)
    }

    override fun initialiseListeners() {
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)

        toolbar = findViewById(R.id.tb_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)

        // The toolbar becomes the action bar, but its built-in title is turned off, so the visible
        // text comes from the separate toolbarTitle view.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.title = getString(R.string.onboarding_title)
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar?.correctFont("fonts/Roboto-Medium.ttf")
        toolbarTitle?.text = getString(R.string.onboarding_title)
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, OnboardingFragment.create())
                    .commit()
        }
    }

    override fun initialiseObservers() {
    }

    override fun disposeObservers() {
    }

    override fun handleExtras(bundle: Bundle) {
    }

    override fun onNextClicked() {
        finish()
    }

    override fun onSkipClicked() {
        finish()
    }
}
