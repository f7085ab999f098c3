/*
 * Shows a single-button screen whose only action opens DataSettingsActivity; it uses no view
 * model, observers or extras.
 */
package com.calvevik.one.onboarding.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.onboarding.R

class OnboardingDataSettingsActivity : BaseActivity() {
    private val layoutId = R.layout.activity_onboarding_data_settings
    override val layout: Int get() = layoutId

    private val onboardingButton: TextView by lazy { findViewById<TextView>(R.id.onboarding_button) }

    override fun initialiseViewModel() {
    }

    override fun initialiseListeners() {
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        onboardingButton.setOnClickListener {
            startActivity(Intent(this, DataSettingsActivity::class.java))
            // Finishing right after starting the next screen drops this one from the back stack,
            // so leaving data settings does not return here.
            finish()
        }
    }

    override fun initialiseObservers() {
    }

    override fun disposeObservers() {
    }

    override fun handleExtras(bundle: Bundle) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
