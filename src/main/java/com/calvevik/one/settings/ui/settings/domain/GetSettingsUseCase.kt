/*
 * Builds the fixed, ordered list of settings entries and hands it out as an Rx Single. Each entry
 * pairs a string resource title with a new fragment instance and, for some entries, a bundle of
 * extras. Single.just receives a list that is already built, so the list is created when the use
 * case is invoked, not when it is subscribed to.
 */
package com.calvevik.one.settings.ui.settings.domain

import androidx.core.os.bundleOf
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.navigation.model.ContactFlow
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.about.AboutFragment
import com.calvevik.one.settings.ui.contactOptions.ContactOptionsFragment
import com.calvevik.one.settings.ui.dataExport.DataExportFragment
import com.calvevik.one.settings.ui.dataLimits.DataLimitsFragment
import com.calvevik.one.settings.ui.dataSharing.DataSharingFragment
import com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyFragment
import com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigFragment
import com.calvevik.one.settings.ui.settings.domain.model.NavigationUi
import com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsFragment
import com.calvevik.one.settings.ui.versionInformation.VersionInformationFragment
import io.reactivex.Single

class GetSettingsUseCase {

    /**
     * Entries appear in the order they are added here, and each call creates new fragment
     * instances, so two lists never share a fragment.
     */
    private fun buildList(): List<RecyclerItem> {
        val items = mutableListOf<RecyclerItem>()
        with(items) {
            add(NavigationUi(
                    title = R.string.test_definitions,
                    fragment = TestDefinitionsFragment()
            ))
            add(NavigationUi(
                    title = R.string.data_export,
                    fragment = DataExportFragment()
            ))
            // The scheduler and data limits entries both pass "is::onboarding" as false.
            add(NavigationUi(
                    title = R.string.test_scheduler,
                    fragment = SchedulerConfigFragment(),
                    extras = bundleOf("is::onboarding" to false)
            ))
            add(NavigationUi(
                    title = R.string.mobile_data_usage,
                    fragment = DataLimitsFragment(),
                    extras = bundleOf("is::onboarding" to false)
            ))
            // The contact information title opens DataSharingFragment, not a contact fragment, and
            // passes ContactFlow.SETTINGS under "contact::flow".
            add(NavigationUi(
                    title = R.string.contact_information,
                    fragment = DataSharingFragment(),
                    extras = bundleOf("contact::flow" to ContactFlow.SETTINGS)
            ))
            add(NavigationUi(
                    title = R.string.privacy_policy,
                    fragment = PrivacyPolicyFragment()
            ))
            add(NavigationUi(
                    title = R.string.about,
                    fragment = AboutFragment()
            ))
            add(NavigationUi(
                    title = R.string.contact_us_upper,
                    fragment = ContactOptionsFragment()
            ))
            add(NavigationUi(
                    title = R.string.version_information,
                    fragment = VersionInformationFragment()
            ))
        }
        return items
    }

    /**
     * Because buildList runs before Single.just, every subscriber to one returned Single gets the
     * same list and the same fragment objects.
     */
    operator fun invoke(): Single<List<RecyclerItem>> =
            Single.just(buildList())

}
