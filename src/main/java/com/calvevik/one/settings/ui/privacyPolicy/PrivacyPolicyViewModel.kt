/*
 * Reads the privacy policy address as a string from remote config under the key privacy_url.
 */
package com.calvevik.one.settings.ui.privacyPolicy

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.core.base.BaseViewModel

class PrivacyPolicyViewModel(
    private val remoteConfig: FirebaseRemoteConfig
): BaseViewModel() {

    fun fetchPrivacyPolicyUrl(): String = remoteConfig.getString(
        "privacy_url"
    )
}
