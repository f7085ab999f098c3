/*
 * Builds the localized titles for the two history tabs, challenge first and speed test second, and
 * emits them once as a Single.
 */
package com.calvevik.one.testHistory.ui.testHistory.domain

import android.content.Context

import com.calvevik.one.testHistory.R

import io.reactivex.Single

class GetTabTitlesUseCase(
    private val context: Context
) {

    operator fun invoke(): Single<List<String>> =
        listOf(
            context.getString(R.string.challenge_test),
            context.getString(R.string.speed_test),
        ).let { Single.just(it) }
}
