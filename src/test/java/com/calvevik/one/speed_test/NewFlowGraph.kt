/*
 * Builds the speed test run path by hand for tests. It creates shared stores, repositories, an
 * SKSdk and a file-backed Room database over the given context, then a TestRunnerImpl from a
 * configurator and a lifecycle manager, then RunTestsUseCase. A RunTestViewModel is built on
 * request. Properties initialise top to bottom, so the init block runs after the SDK and stores
 * exist but before runner and runTests are built, which makes the SDK installation wait come
 * first. connectVia and locate shape what the device reports, and close releases the database.
 */
package com.calvevik.one.speed_test

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import com.calvevik.android.SKSdk
import com.calvevik.android.awaitOnMain
import com.calvevik.one.core.data.contact.ContactRepository
import com.calvevik.one.core.data.contact.cache.ContactDbService
import com.calvevik.one.core.data.db.AppDatabase
import com.calvevik.one.core.data.result.TestResultRepository
import com.calvevik.one.core.data.result.cache.result.ResultDbService
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryDbService
import com.calvevik.one.core.data.testCondition.TestConditionRepository
import com.calvevik.one.core.data.testCondition.cache.TestConditionDbService
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore
import com.calvevik.one.core.util.connectionManager.manager.ConnectionManagerImpl
import com.calvevik.one.core.util.dateTime.DateTimeHelperImpl
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.error_reporter.ErrorReporterImpl
import com.calvevik.one.speed_test.ui.runTest.RunTestDelegator
import com.calvevik.one.speed_test.ui.runTest.RunTestViewModel
import com.calvevik.one.speed_test.ui.runTest.domain.GetDataLimitUseCase
import com.calvevik.one.speed_test.ui.runTest.domain.GetTestsUseCase
import com.calvevik.one.speed_test.ui.runTest.domain.RunTestsValidatorUseCase
import com.calvevik.one.speed_test_runner.configurator.TestConfiguratorImpl
import com.calvevik.one.speed_test_runner.contactDetails.ContactDetailsProviderImpl
import com.calvevik.one.speed_test_runner.dataLimit.DataLimitManagerImpl
import com.calvevik.one.speed_test_runner.domain.QuitTestsUseCase
import com.calvevik.one.speed_test_runner.domain.RunTestsUseCase
import com.calvevik.one.speed_test_runner.domain.mapper.metaData.MetaDataMapperImpl
import com.calvevik.one.speed_test_runner.domain.mapper.testComplete.TestsCompleteMapperImpl
import com.calvevik.one.speed_test_runner.lifecycleManager.TestLifecycleManagerImpl
import com.calvevik.one.speed_test_runner.redactions.TestRedactionsBuilderImpl
import com.calvevik.one.speed_test_runner.requirements.TestRequirementsBuilderImpl
import com.calvevik.one.speed_test_runner.resultsManager.ResultsManagerImpl
import com.calvevik.one.speed_test_runner.runner.runner.TestRunnerImpl
import com.calvevik.one.speed_test_runner.schemaBuilder.SchemaBuilderImpl
import com.calvevik.one.speed_test_runner.serverManager.ServerManagerImpl
import com.calvevik.stub.server.StandInServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Provider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The new flow's objects joined the way DaggerApp_HiltComponents_SingletonC joins them (one SDK,
 * one Room database, the remote config), pointed at the stand-in server.
 */
class NewFlowGraph(val context: Context) {
    /**
     * Started first, before the SDK object is created.
     */
    val server: StandInServer = StandInServer.start()
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * A named, file-backed database shared by every repository below; close() releases it.
     */
    val db: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "CalveVikOne").build()
    val sdk = SKSdk(context, 229)
    val connectionManager = ConnectionManagerImpl(context, sdk)
    /**
     * Each Provider builds a new DbService on every get(), all over the same db.
     */
    val results = TestResultRepository(Provider { ResultSummaryDbService(db) }, Provider { ResultDbService(db) }, SchedulersProviderImpl())
    val contacts = ContactRepository(Provider { ContactDbService(db) }, SchedulersProviderImpl())
    val conditions = TestConditionRepository(Provider { TestConditionDbService(db) }, SchedulersProviderImpl())
    val speedTestState = SpeedTestStateStore(context)
    val dataCap = DataCapConfigurationStore(context)
    val dateTimeHelper = DateTimeHelperImpl(context)

    init {
        // The app's shipped remote config defaults, as SplashActivity sets them.
        remoteConfig.setDefaultsAsync(com.calvevik.one.R.xml.firebase_remote_config_defaults)
        // Placed between the properties above and the runner below, so the runner is built only
        // after the SDK's installation has been awaited.
        awaitOnMain(10_000) { sdk.store.installationComplete() }
    }

    /**
     * A single runner instance is shared by runTests and by every view model's QuitTestsUseCase,
     * so quitting acts on the runner that runs the tests.
     */
    private val runner = TestRunnerImpl(
        TestConfiguratorImpl(
            sdk, remoteConfig,
            SchemaBuilderImpl(remoteConfig, ServerManagerImpl(context)),
            TestRequirementsBuilderImpl(),
            TestRedactionsBuilderImpl(false),
            ContactDetailsProviderImpl(contacts, speedTestState),
            com.calvevik.one.speed_test_runner.testConditions.TestConditionsProviderImpl(conditions)
        ),
        TestLifecycleManagerImpl(ErrorReporterImpl(), DataLimitManagerImpl(dataCap))
    )

    /**
     * Results pass through ResultsManagerImpl into the same repository the graph exposes as
     * results.
     */
    val runTests = RunTestsUseCase(
        context, runner,
        ResultsManagerImpl(results, MetaDataMapperImpl(connectionManager)),
        TestsCompleteMapperImpl(connectionManager)
    )

    /**
     * Each call returns a new view model, but all of them share runTests, the runner,
     * connectionManager and dataCap.
     */
    fun runTestViewModel() = RunTestViewModel(
        RunTestDelegator(), SchedulersProviderImpl(), GetTestsUseCase(), runTests,
        QuitTestsUseCase(runner), RunTestsValidatorUseCase(connectionManager),
        GetDataLimitUseCase(context, dataCap, connectionManager), connectionManager
    )

    /** Makes the active network report [transport] (a NetworkCapabilities.TRANSPORT_ value). */
    fun connectVia(transport: Int) {
        // New capabilities carrying only the given transport are set on the currently active
        // network.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** See [locateDevice]. */
    fun locate(lat: Double, lon: Double) = locateDevice(context, lat, lon)

    /**
     * Closes only the database; the server and the SDK are left running.
     */
    fun close() = db.close()

    companion object {
        // Short aliases so callers can write connectVia(WIFI) or connectVia(CELLULAR).
        const val WIFI = NetworkCapabilities.TRANSPORT_WIFI
        const val CELLULAR = NetworkCapabilities.TRANSPORT_CELLULAR
    }
}

/** Grants fine location, as Home's permission chain asks for, and puts the device at [lat], [lon]. */
fun locateDevice(context: Context, lat: Double, lon: Double) {
    // The cast throws unless context is an Application; both the graph and the flow tests pass the
    // Robolectric application.
    shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // The GPS provider is enabled before a location is simulated on it.
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        // The fix carries a 5 m accuracy and is stamped with the current time.
        accuracy = 5f
        time = System.currentTimeMillis()
    })
}
