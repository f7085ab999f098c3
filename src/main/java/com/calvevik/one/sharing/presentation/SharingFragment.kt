/*
 * Shows a share button for one test result and, on click, asks the view model for a share URL
 * built from the panel, test and date in its arguments plus the default locale. When the view
 * model publishes a URL, the observer opens the system share chooser with it as plain text and
 * records an analytics event. The URL already held when observing starts is remembered, so a
 * replayed value does not reopen the chooser.
 */
package com.calvevik.one.sharing.presentation

import android.os.Bundle
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.sharing.R
import com.calvevik.one.sharing.factory.SharingViewModelFactory
import java.util.Locale

class SharingFragment : BaseFragment<SharingViewModel>(), IFeature {

	companion object {
		private const val ARG_PANEL_ID = "arg::sharing::panel::id"
		private const val ARG_TEST_ID = "arg::sharing::test::id"
		private const val ARG_TEST_DATE = "arg::sharing::test::date"

		@JvmStatic
		fun create(panelId: Int?, testId: String?, testDate: String?): SharingFragment {
			val bundle = Bundle().also {
				// A null panel id is stored as -1, so initialiseArguments later reads back -1
				// rather than null.
				it.putInt(ARG_PANEL_ID, panelId ?: -1)
				it.putString(ARG_TEST_ID, testId)
				it.putString(ARG_TEST_DATE, testDate)
			}
			return SharingFragment().also {
				it.arguments = bundle
			}
		}
	}

	private var shareButton: TextView? = null

	private var panelId: Int? = null
	private var testId: String? = null
	private var testDate: String? = null

	// The URL already held by the model when the observer is attached; it has been handled before.
	private var staleShareUrl: String? = null

	private fun doShareClick() {
		model.doShare(panelId, testId, testDate, Locale.getDefault().toString())
	}

	private fun shareUrlObserver() = Observer<String> {
		val stale = staleShareUrl
		staleShareUrl = null
		// Identity, not equality, is compared, and staleShareUrl is cleared first, so only the
		// first replayed delivery is skipped; a freshly built URL with the same text still opens
		// the chooser.
		if (it === stale) return@Observer
		log { "SHARE URL -> $it" }
		activity?.let { activity ->
			ShareCompat.IntentBuilder.from(activity)
				.setType("text/plain")
				.setChooserTitle("Share your test results")
				.setText(it)
				.startChooser()
		}
		AnalyticsManager.shareEvent(panelId, testId, testDate, it)
	}

	override val layout = R.layout.fragment_sharing

	override fun disposeObservers() {}

	override fun initialiseArguments() {
		arguments?.let {
			panelId = it.getInt(ARG_PANEL_ID)
			testId = it.getString(ARG_TEST_ID)
			testDate = it.getString(ARG_TEST_DATE)
		}
	}

	override fun initialiseViews() {
		shareButton = root?.findViewById(R.id.share_button)
	}

	override fun initialiseListeners() {
		shareButton?.setOnClickListener {
			doShareClick()
		}
	}

	override fun initialiseViewModel() {
		val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
		model = ViewModelProvider(this, SharingViewModelFactory(firebaseRemoteConfig)).get(SharingViewModel::class.java)
	}

	override fun initialiseObservers() {
		// This has to run before observe, which immediately replays the current value to the new
		// observer.
		staleShareUrl = model.shareUrl.value
		model.shareUrl.observe(viewLifecycleOwner, shareUrlObserver())
	}
}
