/*
 * Runs the login screen: the email and password are checked, the button is disabled with a
 * progress bar shown, and the view model's login runs on the IO dispatcher. Results come back
 * through two observers on the activity-scoped view model. Login data is written to LocalStore,
 * then the button is restored, the host Listener is told, and the form is cleared. Errors open an
 * alert panel. The subheading's annotated contact link and the reset button both open WebActivity
 * through navigateToWebActivity.
 */
package com.calvevik.one.authorization.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.one.authorization.R
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.processToken
import com.calvevik.one.core.model.dto.authorization.LoginData
import com.calvevik.one.core.view.alert.AlertDelegate
import com.calvevik.one.datetimeutil.toFormattedDate
import com.calvevik.one.web.presentation.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthorizationFragment : BaseFragment<AuthorizationViewModel>(), IFeature {

    /**
     * Implemented by the host activity. onAttach assigns it only when the context implements it,
     * and the login observer calls onAuthenticated on it.
     */
    interface Listener {
        fun onAuthenticated()
        fun onResetPasswordClicked()
    }

    override val layout = R.layout.fragment_authorization

    /**
     * Built in initialiseViews from the application context. It stays null if there is no context,
     * and then every token write is skipped.
     */
    private var store: LocalStore? = null

    override fun initialiseArguments() {
    }

    override fun initialiseViewModel() {
    }

    private lateinit var listener: Listener

    /**
     * Each lazy lookup is cached on first access, so these views must first be read after the
     * fragment's view exists, or the cached value stays null.
     */
    private val emailAddressTIL by lazy { view?.findViewById<TextInputLayout>(R.id.email_group) }
    private val emailAddressET by lazy {
        view?.findViewById<TextInputEditText>(R.id.et_email_address)
    }

    private val passwordTIL by lazy { view?.findViewById<TextInputLayout>(R.id.password_group) }
    private val passwordET by lazy {
        view?.findViewById<TextInputEditText>(R.id.et_password)
    }

    private val login by lazy { view?.findViewById<TextView>(R.id.btn_login) }
    private val loginProgressBar by lazy { view?.findViewById<ProgressBar>(R.id.login_progressbar) }

    private val reset by lazy { view?.findViewById<TextView>(R.id.btn_reset) }

    private val alertDelegate by lazy { view?.findViewById<AlertDelegate>(R.id.alert_delegate) }
    private val description by lazy { view?.findViewById<TextView>(R.id.label_subheading) }

    override fun initialiseViews() {
        store = context?.applicationContext?.let { LocalStore(it) }
        manageContactUs()
    }

    override fun initialiseListeners() {
        login?.setOnClickListener {
            // The && short-circuits: validatePassword runs, and sets its error text, only once the
            // email has passed.
            if (validateEmail() && validatePassword()) {
                hideSoftKeyboard()
                processingLogin()
                val username = emailAddressET?.text.toString()
                val password = passwordET?.text.toString()
                // Nothing is returned here; the outcome arrives through loginData or errorState,
                // which are observed in initialiseObservers.
                launch(Dispatchers.IO) {
                    viewModel.login(username, password)
                }
            }
        }
        reset?.setOnClickListener {
            navigateToWebActivity(getString(R.string.reset_password), "https://portal.example/request-password")
        }
    }

    override fun initialiseObservers() {
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed, even
        // though the activity-scoped view model outlives it.
        viewModel.loginData.observe(viewLifecycleOwner, loginDataObserver())
        viewModel.errorState.observe(viewLifecycleOwner, errorObserver())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun disposeObservers() {
    }

    private val viewModel: AuthorizationViewModel by activityViewModels()
    /**
     * Every branch goes through showError, which also re-enables the login button after
     * processingLogin disabled it.
     */
    private fun errorObserver(): Observer<AuthorizationViewModel.AuthorizationError> {
        return Observer {
            when (it) {
                AuthorizationViewModel.AuthorizationError.INVALID_CREDENTIALS -> {
                    showError(
                        getString(R.string.credentials_error_title),
                        getString(R.string.invalid_credentials),
                    )
                    // Only the password is cleared, so the user can retry with the same email.
                    passwordET?.text?.clear()
                }

                AuthorizationViewModel.AuthorizationError.UNAUTHORIZED -> {
                    showError(
                        getString(R.string.error_title),
                        getString(R.string.unauthorized),
                    )
                }

                AuthorizationViewModel.AuthorizationError.HTTP_ERROR,
                AuthorizationViewModel.AuthorizationError.API_EXCEPTION -> {
                    showError(
                        getString(R.string.error_title),
                        getString(R.string.generic_error),
                    )
                }

                else -> {
                    showError(
                        getString(R.string.error_title),
                        "",
                    )
                }
            }
        }
    }

    private fun loginDataObserver(): Observer<LoginData?> {
        return Observer {
            // A null LoginData writes null for each token and the expiry.
            store?.putAccessToken(it?.accessToken)
            store?.putRefreshToken(it?.refreshToken?.token)

            // The expiry string is parsed with the pattern "yyyy-MM-dd HH:mm:ss", and its time
            // value is stored; a null anywhere in the chain stores null.
            val refreshTTime = it?.refreshToken?.expiry
                ?.toFormattedDate("yyyy-MM-dd HH:mm:ss")
                ?.time
            store?.putRefreshTokenExpiry(refreshTTime)

            // Order matters: the button is restored before the host is told. The form is cleared
            // last.
            launch {
                resetLoginButton()
                listener.onAuthenticated()
                resetForm()
            }

            // The access token is decoded, and the first unit's id is converted to Int for
            // AnalyticsManager.userLogin. If any step yields null, or there are no units, no event
            // is sent.
            it?.accessToken?.let { token ->
                token.processToken()?.accessibles?.units?.firstOrNull()?.unitId?.let { unitId ->
                    AnalyticsManager.userLogin(unitId.toInt())
                }
            }
        }
    }

    // Makes the part of the subheading annotated as "contact_link" clickable and coloured.
    private fun manageContactUs() {
        // The cast requires the string resource to hold markup; a plain String resource would
        // throw ClassCastException here.
        val text = getText(R.string.login_subheading) as SpannedString
        val ssb: Spannable = SpannableString(text)
        // Reads every Annotation over the whole text to find the one to make clickable.
        val spans: Array<Annotation> = text.getSpans(
            0,
            text.length,
            Annotation::class.java,
        )
        var spanToUse: Annotation? = null
        val phone = object : ClickableSpan() {
            override fun onClick(p0: View) {
                navigateToWebActivity(getString(R.string.contact_us), "https://portal.example/hc/en-gb/requests/new")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        // The first annotation whose value is "contact_link" is used; later ones are ignored.
        for (span in spans) {
            val value = span.value
            if (value == "contact_link") {
                spanToUse = span
                break
            }
        }
        // ssb is a copy of text, so the positions read from text mark the same range in ssb. If no
        // matching annotation exists, the text is shown without a link.
        spanToUse?.let {
            ssb.setSpan(
                phone,
                text.getSpanStart(it),
                text.getSpanEnd(it),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            ssb.setSpan(
                context?.let { context -> ContextCompat.getColor(context, R.color.company) }
                    ?.let { color ->
                        ForegroundColorSpan(color)
                    },
                text.getSpanStart(it),
                text.getSpanEnd(it),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        description?.apply {
            this.text = ssb
            // A movement method is needed for the ClickableSpan to receive taps on the TextView.
            this.movementMethod = object : LinkMovementMethod() {}
        }
    }

    private fun navigateToWebActivity(
        title: String,
        url: String,
    ) {
        // The title and URL go to WebActivity under these two string keys.
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtra("extra::content::title", title)
            putExtra("extra::content::url", url)
        }
        activity?.startActivity(intent)
    }

    /**
     * Paired with resetLoginButton, which undoes both changes; it is called from the success
     * observer and from showError.
     */
    private fun processingLogin() {
        login?.isEnabled = false
        loginProgressBar?.visibility = View.VISIBLE
    }

    internal fun resetForm() {
        emailAddressET?.text?.clear()
        passwordET?.text?.clear()
    }

    internal fun resetLoginButton() {
        login?.isEnabled = true
        loginProgressBar?.visibility = View.GONE
    }

    /**
     * The panel's callback hides it again with the same 300 value. It is set up before the panel
     * is shown so it is ready when the panel appears.
     */
    private fun showError(title: String, message: String) {
        alertDelegate?.initialiseErrorPanel(
            title,
            message,
        ) {
            launch {
                alertDelegate?.togglePanel(
                    300,
                    false,
                )
            }
        }
        alertDelegate?.togglePanel(300, true)
        resetLoginButton()
    }

    private fun validateEmail(): Boolean {
        val emailText = emailAddressET?.text.toString()
        return if (emailText.isNotEmpty() &&
            Patterns.EMAIL_ADDRESS.matcher(emailText).matches()
        ) {
            emailAddressTIL?.error = getString(R.string.empty)
            true
        } else {
            emailAddressTIL?.error = getString(R.string.enter_valid_email)
            false
        }
    }

    /**
     * Any non-empty password passes; only an empty one shows the error.
     */
    private fun validatePassword(): Boolean {
        val passwordText = passwordET?.text.toString()
        return if (passwordText.isEmpty()) {
            passwordTIL?.error = getString(R.string.enter_password)
            false
        } else {
            passwordTIL?.error = getString(R.string.empty)
            true
        }
    }

    companion object {
        const val TAG = "AuthorizationFragment"

        /**
         * Creates the fragment with an empty arguments Bundle, since initialiseArguments reads
         * none.
         */
        @JvmStatic
        fun create(): AuthorizationFragment =
            AuthorizationFragment().apply {
                arguments = Bundle()
            }
    }
}
