package com.calvevik.one.executor.presentation

import androidx.room.Room
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.android.SKSdk
import com.calvevik.android.awaitOnMain
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.android.model.interactor.impl.IspInteractor
import com.calvevik.android.network.client.ApiClient
import com.calvevik.android.network.server.IServerSelection
import com.calvevik.one.core.model.domain.ExecutorState
import com.calvevik.one.core.model.domain.ExecutorStateEvent
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.persistence.ResultDatabase
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.executor.factory.ExecutorViewModelFactory
import com.calvevik.stub.server.StandInServer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A run as ExecutorActivity builds and drives it (J4): the view model resolves the stand-in
 * server from the schedule's list, the server observer creates the schema, the agent runs
 * download, upload and latency against the stand-in peer, and the run lands in the results
 * database with the numbers the transfer produced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExecutorViewModelTest {

    private val server = StandInServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, ResultDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        server.settings.downloadRateBytesPerSec = 0
        server.settings.uploadRateBytesPerSec = 0
        database.close()
    }

    private fun schedule(port: Int) = Gson().fromJson(
        """{"server_list_url":"/servers","inter_test_delay":0,"schedule":{
            "latency":{"enabled":true,"port":$port,"packet_count":5},
            "download":{"enabled":true,"threads":2,"port":$port,"duration":1000},
            "upload":{"enabled":true,"threads":2,"port":$port,"duration":1000}}}""",
        RemoteScheduleConfiguration::class.java
    )

    @Test
    fun aRunStoresTheResultTheStandInTransferProduced() {
        server.settings.downloadRateBytesPerSec = 500_000
        server.settings.uploadRateBytesPerSec = 500_000
        val sdk = SKSdk(context, 7)
        awaitOnMain(10_000) { sdk.store.installationComplete() }
        val repository = ResultRepository(database)
        val model = ExecutorViewModelFactory(
            FirebaseRemoteConfig.getInstance(),
            ExecutorConfiguration(includeLatency = true, includeDownload = true, includeUpload = true, includeYouTube = false, includeWebGet = false),
            schedule(server.nativePort()),
            IServerSelection.Factory.newInstance(context),
            IspInteractor(ApiClient()),
            TestAgent(sdk, 0L, null, false, false),
            repository,
            ConnectionType.WIFI,
            "home",
            "Loopback Networks",
            sdk.store,
        ).create(ExecutorViewModel::class.java)

        val events = CopyOnWriteArrayList<ExecutorStateEvent>()
        var usage: Long? = null
        var testId: String? = null
        model.targetServer.observeForever { model.createSchema() }
        model.state.observeForever { events.add(it) }
        model.dataUsage.observeForever { usage = it }
        model.testId.observeForever { testId = it }
        val sentBefore = server.downloadBytes()
        val receivedBefore = server.uploadBytes()

        runBlocking { model.initialise() }
        awaitOnMain(60_000) { events.any { it.state is ExecutorState.AllComplete } }

        assertEquals("127.0.0.1", model.targetServer.value?.hostname)
        val stored = repository.loadAllResults().single()
        assertEquals("WIFI", stored.connectionType)
        assertEquals("home", stored.connectionName)
        assertEquals("Loopback Networks", stored.provider)
        assertTrue(stored.server!!.startsWith("127.0.0.1:::"))
        val download = stored.downloadResultEntity!!
        val upload = stored.uploadResultEntity!!
        assertNotNull(stored.latencyResultEntity)
        // The stored figures are the ones the agent reported, and the bytes are the ones the peer counted.
        val completed = events.filter { it.state == ExecutorState.COMPLETE }.map { it.type }
        assertEquals(listOf(com.calvevik.android.DOWNLOAD, com.calvevik.android.UPLOAD, com.calvevik.android.LATENCY), completed)
        val moved = download.bytesTransferred!!.toLong() + download.warmupBytes!! + upload.bytesTransferred!! + upload.warmupBytes!!
        val counted = (server.downloadBytes() - sentBefore) + (server.uploadBytes() - receivedBefore)
        assertTrue("client $moved, peer $counted", Math.abs(counted - moved) <= 4 * 50_000 + counted / 20)
        assertEquals(download.bytesTransferred!! * 1000.0 / download.duration!!, download.throughput!!.toDouble(), download.throughput!! * 0.02)
        assertEquals(moved, usage)
        assertEquals(stored.serverId, testId)
    }

    @Test
    fun withoutAServerListTheRunReportsTheServerListErrorAndStoresNothing() {
        val sdk = SKSdk(context, 7)
        val repository = ResultRepository(database)
        val model = ExecutorViewModelFactory(
            FirebaseRemoteConfig.getInstance(),
            ExecutorConfiguration(includeLatency = true, includeDownload = true, includeUpload = true, includeYouTube = false, includeWebGet = false),
            null,
            IServerSelection.Factory.newInstance(context),
            IspInteractor(ApiClient()),
            TestAgent(sdk, 0L, null, false, false),
            repository,
            ConnectionType.WIFI,
            "home",
            null,
            sdk.store,
        ).create(ExecutorViewModel::class.java)

        runBlocking { model.initialise() }
        awaitOnMain(10_000) { model.state.value != null }

        // 1 000 is the code ExecutorActivity shows as the server-list error.
        assertEquals(1_000, model.state.value?.errorCode)
        assertEquals(ExecutorState.ERROR, model.state.value?.state)
        assertEquals(null, model.targetServer.value)
        assertTrue(repository.loadAllResults().isEmpty())
    }
}
