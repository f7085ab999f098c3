/*
 * Checks four read-only settings pages. Each page's view model is built by hand from its
 * delegator, a SchedulersProviderImpl and its use case, and the test reads what the delegator
 * emits. For list pages, a test observer attaches to the delegator's stream before the initialise
 * call, waits for one value and asserts on its rows. The privacy and about test loads the remote
 * config defaults and then reads addresses straight from the view models. The tests share only the
 * Robolectric application, which turns string resource ids into text.
 */
package com.calvevik.one.settings

import android.content.Context
import com.calvevik.android.SKSdk
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.settings.ui.about.AboutViewModel
import com.calvevik.one.settings.ui.contactOptions.ContactOptionsDelegator
import com.calvevik.one.settings.ui.contactOptions.ContactOptionsViewModel
import com.calvevik.one.settings.ui.contactOptions.domain.GetContactOptionsUseCase
import com.calvevik.one.settings.ui.contactOptions.domain.model.ContactOptionsUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.ValueUi
import com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyViewModel
import com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsDelegator
import com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsViewModel
import com.calvevik.one.settings.ui.testDefinitions.domain.GetTestDefinitionsUseCase
import com.calvevik.one.settings.ui.testDefinitions.domain.model.ExpandableUi
import com.calvevik.one.settings.ui.versionInformation.VersionInformationDelegator
import com.calvevik.one.settings.ui.versionInformation.VersionInformationViewModel
import com.calvevik.one.settings.ui.versionInformation.domain.GetVersionInformationUseCase
import com.calvevik.stub.server.StandInServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test: the read-only pages are Hilt-injected, so
// each is read through the view model its fragment shows.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class InformationPagesTest {

    /**
     * Robolectric's application, a plain Application per the Config above; it is used only to
     * resolve string resources.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun testDefinitionsListFiveCollapsedMetricsEachWithItsOwnText() {
        // No dependency graph is involved: GetTestDefinitionsUseCase takes no arguments, so the
        // rows come from code alone.
        val viewModel = TestDefinitionsViewModel(TestDefinitionsDelegator(), SchedulersProviderImpl(), GetTestDefinitionsUseCase())
        // The observer is attached before initialiseTestDefinitions, so it is already subscribed
        // when the delegator pushes the rows.
        val shown = viewModel.delegator.testDefinitions().test()

        viewModel.initialiseTestDefinitions()

        // awaitCount waits until one value has arrived or its wait times out; single() on the next
        // line then throws unless exactly one list was emitted.
        shown.awaitCount(1)
        // The cast throws if any emitted row is not an ExpandableUi.
        val rows = shown.values().single().map { it as ExpandableUi }
        assertEquals(
            listOf("Download", "Upload", "Latency", "Jitter", "Packet loss"),
            rows.map { context.getString(it.title) }
        )
        // Every row must start collapsed.
        assertTrue(rows.none { it.expanded })
        // No two rows share a description, and none is blank.
        assertEquals(5, rows.map { context.getString(it.description) }.filter { it.isNotBlank() }.toSet().size)
    }

    @Test
    fun versionInformationShowsTheAppAndSdkVersions() {
        // StandInServer is started before the SDK object is constructed.
        StandInServer.start()
        val sdk = SKSdk(context, 7)
        val viewModel = VersionInformationViewModel(
            VersionInformationDelegator(), SchedulersProviderImpl(), GetVersionInformationUseCase(sdk, context)
        )
        val shown = viewModel.delegator.versionInformation().test()

        viewModel.initialiseVersionInformation()

        shown.awaitCount(1)
        val rows = shown.values().single().map { it as ValueUi }
        // Titles are compared as resource ids, while the values below are compared as formatted
        // text.
        assertEquals(listOf(R.string.app_version, R.string.calvevik_sdk), rows.map { it.title })
        // The expectation reads the app version from the same SKSdk's deviceState, so it follows
        // whatever version the build reports.
        assertEquals("Version ${sdk.deviceState.getApplicationVersion()}", rows[0].value)
        // The SDK row is checked against a fixed string, so this line must change whenever the SDK
        // version does.
        assertEquals("Version 2.2.647", rows[1].value)
    }

    @Test
    fun privacyPolicyAndAboutOpenTheAddressesRemoteConfigGives() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Loads the app's shipped default XML into the shared FirebaseRemoteConfig instance that
        // PrivacyPolicyViewModel is given.
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)

        assertEquals("https://broadband-app.example/privacy", PrivacyPolicyViewModel(remoteConfig).fetchPrivacyPolicyUrl())
        // AboutViewModel takes no constructor arguments, so the remote config instance above is
        // not passed to it.
        assertEquals("https://broadband-app.example/about", AboutViewModel().fetchAboutUrl())
    }

    @Test
    fun contactUsOffersSevenTopicsEachWithAWebAddress() {
        // Wired the same way as the test definitions model, with the argument-less
        // GetContactOptionsUseCase.
        val viewModel = ContactOptionsViewModel(ContactOptionsDelegator(), SchedulersProviderImpl(), GetContactOptionsUseCase())
        val shown = viewModel.delegator.contactOptions().test()

        viewModel.getContactOptions()

        shown.awaitCount(1)
        val topics = shown.values().single().map { it as ContactOptionsUi }
        assertEquals(7, topics.size)
        // Each topic is its own row (the title is the row's identity) and opens a web page.
        assertEquals(7, topics.map { it.title }.toSet().size)
        // A url passes when it begins with "http", which also accepts https addresses.
        assertFalse(topics.any { !it.url.startsWith("http") })
    }
}
