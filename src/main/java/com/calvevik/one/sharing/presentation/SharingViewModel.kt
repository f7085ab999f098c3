/*
 * Turns a test's identifiers into a share link: each share fires a background request to a sharing
 * endpoint and publishes a URL under the remotely configured prefix. Both Base64-encode the test
 * id, date and panel id joined by semicolons; the published URL adds the locale.
 */
package com.calvevik.one.sharing.presentation

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.android.util.BaseUrl
import com.calvevik.one.core.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class SharingViewModel(private val remoteConfiguration: FirebaseRemoteConfig?) : BaseViewModel() {

	private val _shareUrl = MutableLiveData<String>()

	private val urlPrefix: String? get() {
		return remoteConfiguration?.getString("share_url")
	}

	val shareUrl: LiveData<String>
		get() = _shareUrl

	private fun shareImageRequest(panelId: Int?, testId: String?, date: String?) {

		val url = BaseUrl.of("https://analytics-api.example/social-sharing/tests/") + Base64.encodeToString(
			"$testId;$date;$panelId".toByteArray(Charsets.UTF_8), Base64.NO_WRAP
		)

		// The request runs on the IO dispatcher and only logs its outcome, so its failures never
		// affect shareUrl.
		launch(Dispatchers.IO) {
			try {

				val response = OkHttpClient().newCall(
					Request.Builder().url(url).build()
				).execute()

				response.use {
					if (response.isSuccessful) {
						log { "Response: SUCCESS[${response.code}] -> \"${response.body}\"" }
					} else {
						log { "Response: FAILURE[${response.code}] -> \"${response.message}\"" }
					}
				}
			} catch (e: Exception) {
				log { "Failure: \"${e.message}\"" }
			}
		}
	}

	fun doShare(panelId: Int?, testId: String?, date: String?, locale: String) {

		shareImageRequest(panelId, testId, date)

		// Base64.NO_WRAP adds no line break, even inside a long payload, and trim removes any
		// surrounding whitespace before the query is appended.
		val url: String = (urlPrefix + Base64.encodeToString(
			"$testId;$date;$panelId;$locale".toByteArray(Charsets.UTF_8), Base64.NO_WRAP
		)).trim() + "?navbar=false"

		// postValue allows calling from any thread; the fragment's observer then receives the new
		// string.
		_shareUrl.postValue(url)
	}
}
