/*
 * Loads version information and passes it to the fragment through the shared delegator. The use
 * case runs on the io scheduler with the progress loader applied. On success the item list is
 * pushed into the delegator's relay; on failure a fixed string resource is reported. The
 * subscription is added to disposables.
 */
package com.calvevik.one.settings.ui.versionInformation

import android.content.Context
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter
import com.calvevik.one.settings.ui.versionInformation.domain.GetVersionInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

@HiltViewModel
class VersionInformationViewModel @Inject constructor(
    val delegator: VersionInformationDelegator,
    private val schedulers: SchedulersProvider,
    private val getVersionInformation: GetVersionInformationUseCase
) : BaseViewModel(), ConfigAdapter.ItemListener {

    /**
     * Each call starts a new load and adds one more disposable. The error handler ignores the
     * throwable and only posts the resource id.
     */
    fun initialiseVersionInformation() {
        getVersionInformation()
            .subscribeOn(schedulers.io())
            .applyProgressLoader(delegator)
            .subscribe(
                { delegator.versionInformationUpdated().accept(it) },
                { delegator.errorUpdated(R.string.failed_to_get_version_information) }
            )
            .also { disposables += it }
    }

    override fun onConfigItemClickListener(item: RecyclerItem, context: Context) {
        // Nothing here for the moment
    }
}
