package com.calvevik.one.results

import androidx.work.Configuration
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.stub.server.StandInServer
import kotlin.concurrent.thread

/**
 * The Application the legacy result screens cast theirs to (the app's own waits for its DI graph):
 * BaseApplication's databases, with WorkManager initialised on demand; the stand-in starts before
 * the SDK it creates reads the base URL.
 */
class LegacyScreensApp : BaseApplication(), Configuration.Provider {
    override fun onCreate() {
        StandInServer.start()
        super.onCreate()
        // The results database is one per process: each test starts with it empty.
        thread { database.clearAllTables() }.join()
    }

    override val appName = "legacy-screens"
    override var source: String? = null
    override val panel = 1
    override val anonymize = false
    override val backgroundPermissionAvailable = false
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()
}
