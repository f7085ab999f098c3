/*
 * Shows a list of contact options and opens a contact screen for the option the user taps. When
 * the view is created, the adapter is attached to the RecyclerView and the view model is asked to
 * load the options. The streams returned from subscriptions carry loading state, errors and the
 * loaded list from the view model's delegator onto the main thread, where the list is submitted to
 * the adapter. Tapping an item pushes ContactFragment with that item's url in its arguments.
 */
package com.calvevik.one.settings.ui.contactOptions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutContactOptionsBinding
import com.calvevik.one.settings.ui.contact.ContactFragment
import com.calvevik.one.settings.ui.contactOptions.adapter.ContactOptionsAdapter
import com.calvevik.one.settings.ui.contactOptions.domain.model.ContactOptionsUi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class ContactOptionsFragment : Hilt_ContactOptionsFragment<ContactOptionsViewModel>(), ContactOptionsAdapter.ItemListener {

    private val viewModel: ContactOptionsViewModel by viewModels()
    private val binding by viewBinding(LayoutContactOptionsBinding::bind)

    /**
     * Set in initAdapter; as a lateinit property, reading it before then throws, so the
     * contactOptions stream must not deliver a list earlier.
     */
    private lateinit var contactOptionsAdapter: ContactOptionsAdapter

    override val layout: Int get() = R.layout.layout_contact_options

    override val viewName: AnalyticsScreenName get() = AnalyticsScreenName.CONTACT_OPTIONS

    @Inject
    lateinit var screenNavigator: ScreenNavigator

    override fun onStart() {
        requireToolbar(true, true, R.string.contact_us_upper)
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the load is started, so a list that arrives later has
        // somewhere to go.
        initAdapter()
        viewModel.getContactOptions()
    }

    private fun initAdapter() {
        contactOptionsAdapter = ContactOptionsAdapter(this)
        binding.recyclerContactOptions.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contactOptionsAdapter
        }
    }

    /**
     * The url is passed under the key arg::contact::url, and ContactFragment must read the same
     * key to find it.
     */
    override fun onContactItemClickListener(item: ContactOptionsUi) {
        screenNavigator.pushFragment(
            ContactFragment(),
            bundleOf("arg::contact::url" to item.url)
        )
    }

    /**
     * Each stream switches to the main thread because the view model runs its load on the io
     * scheduler, while these handlers update views.
     */
    override fun subscriptions(): Array<Disposable> {
        return arrayOf(
            viewModel.delegator.loading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleLoading(it) },
            viewModel.delegator.error()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showErrorMessage(it) },
            viewModel.delegator.contactOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { contactOptionsAdapter.submitList(it) }
        )
    }
}
