/*
 * Supplies ViewModelProvider with a DefinitionsViewModel built from a remote config and a Gson
 * instance, either of which may be null.
 */
package com.calvevik.one.definitions.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.one.definitions.presentation.DefinitionsViewModel

class DefinitionsViewModelFactory(
    private val remoteConfig: FirebaseRemoteConfig?,
    private val gson: Gson?,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so every request yields a DefinitionsViewModel whatever type
     * was asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DefinitionsViewModel(remoteConfig, gson) as T
}
