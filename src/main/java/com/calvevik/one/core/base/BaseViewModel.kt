package com.calvevik.one.core.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Base of the screens' ViewModels: subscriptions collected in disposables and coroutines
 * launched in this scope end when the ViewModel is cleared.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    protected val disposables: CompositeDisposable = CompositeDisposable()

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
