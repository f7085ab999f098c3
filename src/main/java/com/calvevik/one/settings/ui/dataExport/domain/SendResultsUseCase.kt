/*
 * Wraps a file in a share Intent built by the share manager, logging any failure.
 */
package com.calvevik.one.settings.ui.dataExport.domain

import android.content.Intent

import com.calvevik.one.settings.ui.dataExport.domain.shareManager.ShareManager

import timber.log.Timber

import io.reactivex.Single

import java.io.File

class SendResultsUseCase(
    private val shareManager: ShareManager,
) {
    /**
     * The share call runs only on subscription, and its exceptions become errors.
     */
    operator fun invoke(file: File): Single<Intent> =
        Single.fromCallable { shareManager.shareResults(file) }.doOnError {
            Timber.e(it)
        }
}
