/*
 * Hosts the login screen. It records a screen analytics event, places the login fragment into its
 * container once, and acts as that fragment's listener. It opens the password-reset web page
 * itself and leaves what happens after a successful login to subclasses.
 */
package com.calvevik.one.authorization.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.calvevik.one.authorization.R
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.add

abstract class AuthorizationActivity : BaseActivity(), AuthorizationFragment.Listener {

    val model: AuthorizationViewModel by viewModels()

    override val layout: Int
        get() = R.layout.activity_authorization

    override fun initialiseViewModel() {
    }

    override fun handleExtras(bundle: Bundle) {
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)

        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            add(R.id.authorization_fragment, AuthorizationFragment.create())
        }
    }

    override fun initialiseListeners() {
    }

    override fun initialiseObservers() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishes the activity explicitly once the default back handling has run.
        this.finish()
    }

    abstract override fun onAuthenticated()

    override fun onResetPasswordClicked() {
        val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://broadband-app.example/request-password")
        )
        startActivity(intent)
    }

    override fun disposeObservers() {
    }

    companion object {
        private const val SCREEN_NAME = "screen-authorization"
    }

}
