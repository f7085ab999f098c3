/*
 * Supplies the sharing view model with the possibly null remote configuration; whatever class is
 * requested, it returns a SharingViewModel cast to that type.
 */
package com.calvevik.one.sharing.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.sharing.presentation.SharingViewModel

class SharingViewModelFactory(private val firebaseRemoteConfig: FirebaseRemoteConfig?) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return SharingViewModel(firebaseRemoteConfig) as T
	}
}
