/*
 * Produces the two rows of the version information list, the application version read from the
 * SDK's device state and a fixed SDK version string, both formatted through the same placeholder
 * resource.
 */
package com.calvevik.one.settings.ui.versionInformation.domain

import android.content.Context
import com.calvevik.android.SKSdk
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataLimits.domain.model.ValueUi
import io.reactivex.Single

class GetVersionInformationUseCase(private val sdk: SKSdk, private val context: Context) {

	private fun buildVersionInformationList(): List<RecyclerItem> {
		val list = mutableListOf<RecyclerItem>()

		// Application Version
		list += ValueUi(
			R.string.app_version,
			String.format(context.getString(R.string.version_placeholder), sdk.deviceState.getApplicationVersion())
		)

		// SDK Version
		list += ValueUi(
			R.string.calvevik_sdk,
			String.format(
				context.getString(R.string.version_placeholder),
				"2.2.647"
			)
		)

		return list
	}

	/**
	 * The list is built eagerly when invoke is called, not on subscription, and Single.just then
	 * emits that same list.
	 */
	operator fun invoke(): Single<List<RecyclerItem>> {
		return Single.just(buildVersionInformationList())
	}
}
