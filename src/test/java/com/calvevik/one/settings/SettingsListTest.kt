package com.calvevik.one.settings

import com.calvevik.one.core.navigation.model.ContactFlow
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.settings.ui.settings.SettingsModule
import com.calvevik.one.settings.ui.settings.SettingsViewModel
import com.calvevik.one.settings.ui.settings.domain.GetSettingsUseCase
import com.calvevik.one.settings.ui.settings.domain.model.NavigationUi
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test: SettingsFragment is Hilt-injected, so the list
// is read where the fragment reads it, from its view model's delegator.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SettingsListTest {

    private fun load(viewModel: SettingsViewModel): List<NavigationUi> {
        val emitted = viewModel.delegator.settings().test()
        viewModel.initialiseSettings()
        emitted.awaitCount(1, {}, TimeUnit.SECONDS.toMillis(5))
        return emitted.values().first().map { it as NavigationUi }
    }

    @Test
    fun theNineEntriesOpenTheirPagesWithTheirArguments() {
        val viewModel = SettingsViewModel(SettingsModule.provideDelegator(), SchedulersProviderImpl(), GetSettingsUseCase())
        val entries = load(viewModel)

        assertEquals(
            listOf(
                "TestDefinitionsFragment", "DataExportFragment", "SchedulerConfigFragment",
                "DataLimitsFragment", "DataSharingFragment", "PrivacyPolicyFragment",
                "AboutFragment", "ContactOptionsFragment", "VersionInformationFragment"
            ),
            entries.map { it.fragment.javaClass.simpleName }
        )
        assertEquals(
            listOf(
                R.string.test_definitions, R.string.data_export, R.string.test_scheduler,
                R.string.mobile_data_usage, R.string.contact_information, R.string.privacy_policy,
                R.string.about, R.string.contact_us_upper, R.string.version_information
            ),
            entries.map { it.title }
        )
        // Opened from settings, the scheduler and data-limit pages are not onboarding gates and
        // contact details go back to the list when saved.
        assertFalse(entries[2].extras!!.getBoolean("is::onboarding", true))
        assertFalse(entries[3].extras!!.getBoolean("is::onboarding", true))
        assertEquals(ContactFlow.SETTINGS, entries[4].extras!!.getSerializable("contact::flow"))
    }

    @Test
    fun reopeningTheListGivesFreshPagesNotOnesAlreadyShown() {
        val viewModel = SettingsViewModel(SettingsModule.provideDelegator(), SchedulersProviderImpl(), GetSettingsUseCase())
        val first = load(viewModel)
        val second = load(viewModel)

        // A fragment instance can be added only once, so each load must build its own pages.
        first.zip(second).forEach { (a, b) -> assertNotSame(a.fragment, b.fragment) }
    }
}
