package com.calvevik.one.settings.ui.about

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.core.base.BaseViewModel

class AboutViewModel : BaseViewModel() {

    /**
     * The about page's address comes from remote config, as the privacy policy's does.
     */
    fun fetchAboutUrl(): String = FirebaseRemoteConfig.getInstance().getString(
        "about_url"
    )
}
