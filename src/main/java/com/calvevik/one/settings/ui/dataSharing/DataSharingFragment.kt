/*
 * Collects a contact's first name, last name, email and phone, and shapes the screen around a
 * ContactFlow value read from the fragment arguments. onViewCreated lays out the views for the
 * flow, tracks the screen, wires the listeners and asks the view model for stored details. Those
 * details come back through the contact stream and fill the fields. After a save, the contactSet
 * stream navigates the same way the skip button does. The toolbar is shown in onStart and hidden
 * in onPause, and each method reads the flow from the arguments again rather than caching it.
 */
package com.calvevik.one.settings.ui.dataSharing

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.calvevik.one.core.data.contact.cache.ContactEntity
import com.calvevik.one.core.ext.isValidEmail
import com.calvevik.one.core.ext.isValidUSPhone
import com.calvevik.one.core.ext.valueOrNull
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.navigation.model.ContactFlow
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutDataSharingBinding
import com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class DataSharingFragment : Hilt_DataSharingFragment<DataSharingViewModel>() {
    @Inject
    lateinit var screenNavigator: ScreenNavigator
    private val viewModel: DataSharingViewModel by viewModels()

    private val binding: LayoutDataSharingBinding
        by viewBinding(LayoutDataSharingBinding::bind)

    override val layout = R.layout.layout_data_sharing

    /**
     * Every stream is moved to the main thread because each handler touches views. A contact
     * emission refills the fields, and a contactSet emission runs the per-flow navigation after
     * storeDetails succeeds.
     */
    override fun subscriptions(): Array<Disposable> {
        return viewModel.delegator.run {
            arrayOf(
                loading().observeOn(AndroidSchedulers.mainThread()).subscribe(::handleLoading),
                error().observeOn(AndroidSchedulers.mainThread()).subscribe(::showErrorMessage),
                contactSet().observeOn(AndroidSchedulers.mainThread()).subscribe { runNavigationByArgs() },
                contact().observeOn(AndroidSchedulers.mainThread()).subscribe { updateView(it) }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewByArgs()
        trackScreenByArgs()
        initConfirmDetailsCheckBox()
        initClickListeners()
        // The watcher is registered before getDetails, which is safe because updateView's setText
        // replaces the whole text with start 0, so it never triggers a hyphen.
        registerPhoneTextWatcher()
        viewModel.getDetails()
    }

    /**
     * A missing or unknown flow falls to the opt-in title. CHALLENGE and SETTINGS use the contact
     * information title instead. Whether a back arrow shows is left to the view model.
     */
    override fun onStart() {
        val flow = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(KEY_CONTACT_FLOW, ContactFlow::class.java)
            } else {
                args.getSerializable(KEY_CONTACT_FLOW) as? ContactFlow
            }
        }
        val isBackRequired = viewModel.isBackRequired(flow)
        val titleId = when (flow) {
            ContactFlow.CHALLENGE, ContactFlow.SETTINGS -> {
                R.string.contact_information
            }

            else -> {
                R.string.data_sharing_opt_in
            }
        }
        // The toolbar is configured before super.onStart. onPause later hides it again.
        requireToolbar(
            true,
            isBackRequired,
            titleId
        )
        super.onStart()
    }

    /**
     * Undoes the toolbar shown in onStart, so a screen pushed on top, such as the privacy policy,
     * starts without it.
     */
    override fun onPause() {
        requireToolbar(false)
        super.onPause()
    }

    /**
     * A null or unlisted flow leaves the layout's defaults untouched. Only ONBOARDING hides
     * navigation; every other listed flow shows it.
     */
    private fun initViewByArgs() {
        val flow = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(KEY_CONTACT_FLOW, ContactFlow::class.java)
            } else {
                args.getSerializable(KEY_CONTACT_FLOW) as? ContactFlow
            }
        }
        when (flow) {
            ContactFlow.ONBOARDING -> {
                binding.btnSkip.visibility = View.VISIBLE
                // With the phone field hidden, email becomes the last field, so its keyboard
                // action is switched to Done.
                binding.tilPhone.visibility = View.GONE
                binding.txtEmail.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.cbConfirmDetails.visibility = View.VISIBLE
                binding.txtDataSharingCopy.text = getString(R.string.data_sharing_copy_skip)
                requireNavigation(false)
            }

            ContactFlow.SPEED_TEST -> {
                binding.tilPhone.visibility = View.GONE
                binding.txtEmail.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.cbConfirmDetails.visibility = View.VISIBLE
                binding.txtDataSharingCopy.text = getString(R.string.data_sharing_copy_skip)
                requireNavigation(true)
            }

            ContactFlow.CHALLENGE -> {
                binding.txtDataSharingCopy.text = getString(R.string.data_sharing_challenge_copy)
                binding.btnSave.text = getString(R.string.save_and_continue)
                binding.cbConfirmDetails.visibility = View.VISIBLE
                binding.tilPhone.visibility = View.VISIBLE
                binding.tilPhone.hint = getString(R.string.phone_number_challenging_device)
                binding.txtPrivacyPolicyTop.visibility = View.GONE
                binding.txtPrivacyPolicyBottom.visibility = View.VISIBLE
                binding.btnSkip.visibility = View.GONE
                requireNavigation(true)
            }

            ContactFlow.SETTINGS -> {
                binding.btnSkip.visibility = View.GONE
                binding.tilPhone.visibility = View.VISIBLE
                binding.cbConfirmDetails.visibility = View.GONE
                // SETTINGS hides the confirm checkbox, and that checkbox is otherwise the only
                // thing that enables Save, so Save is enabled here directly.
                binding.btnSave.isEnabled = true
                requireNavigation(true)
            }

            else -> {}
        }
    }

    /**
     * When the flow is missing, null is passed as the screen name.
     */
    private fun trackScreenByArgs() {
        val flow = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(KEY_CONTACT_FLOW, ContactFlow::class.java)
            } else {
                args.getSerializable(KEY_CONTACT_FLOW) as? ContactFlow
            }
        }
        val screenName = when (flow) {
            ContactFlow.CHALLENGE -> AnalyticsScreenName.DATA_SHARING_CHALLENGE
            ContactFlow.ONBOARDING -> AnalyticsScreenName.DATA_SHARING_ONBOARDING
            ContactFlow.SPEED_TEST -> AnalyticsScreenName.DATA_SHARING_SPEED_TEST
            ContactFlow.SETTINGS -> AnalyticsScreenName.DATA_SHARING_SETTINGS
            else -> null
        }
        trackScreen(screenName, DataSharingFragment::class.java.name)
    }

    private fun initConfirmDetailsCheckBox() {
        // Save follows the checkbox state, and unchecking disables it again. On check, the scroll
        // view scrolls to its own bottom coordinate.
        binding.cbConfirmDetails.setOnCheckedChangeListener { _, isChecked ->
            binding.btnSave.isEnabled = isChecked
            if (isChecked) binding.layoutScrollView.run {
                smoothScrollTo(0, bottom)
            }
        }
    }

    private fun initClickListeners() {
        // Checks run in a fixed order and stop at the first failure: errors are cleared, then
        // empty fields are checked (skipped in SETTINGS), then email format, then phone format.
        // Only when all pass are the trimmed values sent through valueOrNull to storeDetails.
        binding.btnSave.setOnClickListener() {
            clearState()
            if (emptyFieldValidationIsRequired() && fieldIsEmpty()) return@setOnClickListener
            if (emailIsInvalid()) return@setOnClickListener
            if (phoneIsInvalid()) return@setOnClickListener

            viewModel.storeDetails(
                firstName = binding.txtFirstName.text.toString().trim().valueOrNull(),
                lastName = binding.txtLastName.text.toString().trim().valueOrNull(),
                email = binding.txtEmail.text.toString().trim().valueOrNull(),
                phone = binding.txtPhone.text.toString().trim().valueOrNull(),
            )
        }

        // Only SPEED_TEST records that the form was skipped. Every flow then navigates exactly as
        // after a successful save.
        binding.btnSkip.setOnClickListener {
            val contactFlow = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(KEY_CONTACT_FLOW, ContactFlow::class.java)
                } else {
                    args.getSerializable(KEY_CONTACT_FLOW) as? ContactFlow
                }
            }
            if (contactFlow == ContactFlow.SPEED_TEST) {
                viewModel.storeSkippedState()
            }
            runNavigationByArgs()
        }

        binding.txtPrivacyPolicyTop.setOnClickListener {
            screenNavigator.pushFragment(PrivacyPolicyFragment())
        }

        binding.txtPrivacyPolicyBottom.setOnClickListener {
            screenNavigator.pushFragment(PrivacyPolicyFragment())
        }

        // Each field clears its own error on gaining focus, so a message from the last Save
        // attempt disappears once the user returns to fix it.
        binding.txtFirstName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tilFirstName.error = null
            }
        }
        binding.txtLastName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tilLastName.error = null
            }
        }
        binding.txtEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tilEmail.error = null
            }
        }

        binding.txtPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tilPhone.error = null
            }
        }
    }

    private fun clearState() {
        binding.tilFirstName.error = null
        binding.tilLastName.error = null
        binding.tilEmail.error = null
        binding.tilPhone.error = null
    }

    /**
     * Every flow except SETTINGS needs all visible fields filled, and so does a missing flow.
     */
    private fun emptyFieldValidationIsRequired(): Boolean {
        val contactFlow = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(KEY_CONTACT_FLOW, ContactFlow::class.java)
            } else {
                args.getSerializable(KEY_CONTACT_FLOW) as? ContactFlow
            }
        }
        return contactFlow != ContactFlow.SETTINGS
    }

    /**
     * Only the first empty field in the order first name, last name, email, phone gets an error.
     * The phone is checked only while its layout is visible, so ONBOARDING and SPEED_TEST never
     * require it.
     */
    private fun fieldIsEmpty(): Boolean {
        return when {
            binding.txtFirstName.text.toString().isEmpty() -> {
                binding.tilFirstName.error = getString(R.string.enter_first_name)
                true
            }

            binding.txtLastName.text.toString().isEmpty() -> {
                binding.tilLastName.error = getString(R.string.enter_last_name)
                true
            }

            binding.txtEmail.text.toString().isEmpty() -> {
                binding.tilEmail.error = getString(R.string.enter_email)
                true
            }

            binding.tilPhone.isVisible && binding.txtPhone.text.toString().isEmpty() -> {
                binding.tilPhone.error = getString(R.string.enter_valid_phone_number)
                true
            }

            else -> false
        }
    }

    /**
     * An empty email passes here, which matters in SETTINGS where emptiness is not checked.
     * Non-empty text is trimmed before isValidEmail.
     */
    private fun emailIsInvalid(): Boolean {
        if (!binding.txtEmail.text.isNullOrEmpty() &&
            !binding.txtEmail.text.toString().trim().isValidEmail()
        ) {
            binding.tilEmail.error = getString(R.string.enter_valid_email)
            return true
        }

        return false
    }

    /**
     * The text tested includes any hyphens the watcher appended, such as "555-123-4567". Empty
     * input passes, as with email.
     */
    private fun phoneIsInvalid(): Boolean {
        if (!binding.txtPhone.text.isNullOrEmpty() &&
            !binding.txtPhone.text.toString().trim().isValidUSPhone()
        ) {
            binding.tilPhone.error = getString(R.string.enter_valid_phone_number)
            return true
        }

        return false
    }


    private fun registerPhoneTextWatcher() {
        // Zero-based insertion positions after which a hyphen is appended.
        val phonePlacesToAppendHyphen = intArrayOf(2, 6)
        binding.tilPhone.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Adds a hyphen only when a character is inserted at the end of the text at index
                // 2 or 6, giving "555-123-4567" as ten digits are typed: the third digit (start 2)
                // yields "555-" and the seventh (start 6) yields "555-123-". The before == 0 check
                // keeps deletions from adding hyphens.
                if (phonePlacesToAppendHyphen.contains(start) && before == 0 &&
                    s != null && start + count == s.length
                ) {
                    // The append fires onTextChanged again at start 3 or 7. Neither is in the
                    // array, so no second hyphen follows.
                    binding.txtPhone.append("-")
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })
    }

    /**
     * Fills all four fields from the entity, overwriting whatever the user had typed.
     */
    private fun updateView(contactEntity: ContactEntity) {
        binding.run {
            txtFirstName.setText(contactEntity.firstName)
            txtLastName.setText(contactEntity.lastName)
            txtEmail.setText(contactEntity.email)
            txtPhone.setText(contactEntity.phone)
        }
    }

    /**
     * Shared by the skip button and the contactSet stream. SETTINGS returns to the previous
     * screen, ONBOARDING completes the gate, and a missing flow pops to the root.
     */
    private fun runNavigationByArgs() {
        val flow = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(KEY_CONTACT_FLOW, ContactFlow::class.java)
            } else {
                args.getSerializable(KEY_CONTACT_FLOW) as? ContactFlow
            }
        }
        when (flow) {
            ContactFlow.SPEED_TEST -> launchModule(Module.SPEED_TEST)
            ContactFlow.CHALLENGE -> launchModule(Module.CHALLENGE)
            ContactFlow.SETTINGS -> screenNavigator.popFragment()
            ContactFlow.ONBOARDING -> completeGate()
            else -> screenNavigator.popToRoot()
        }
    }

    /**
     * Moves onboarding on by setting the gate to GATE_THREE through the base class.
     */
    private fun completeGate() {
        setOnboardingGate(OnboardingGate.GATE_THREE)
    }

    companion object {
        /**
         * The arguments key that every flow lookup in this class reads the ContactFlow from.
         */
        private const val KEY_CONTACT_FLOW = "contact::flow"
    }
}
