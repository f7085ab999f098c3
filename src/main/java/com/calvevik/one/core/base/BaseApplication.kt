/*
 * Sets up process-wide state when the application starts: an SDK built lazily from values each
 * subclass supplies, the encrypted result database, an optional legacy database, a font helper and
 * an analytics manager. onCreate fixes the order of these steps: the SDK is created by the first
 * log line, the database is encrypted before it is opened, and analytics comes after the SDK
 * because it needs the SDK store. Fields declared lateinit can only be used after onCreate has
 * run.
 */
package com.calvevik.one.core.base

import android.app.Application
import com.calvevik.android.SKSdk
import com.calvevik.one.core.R
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.model.persistence.ResultDatabase
import com.calvevik.one.core.model.persistence.crypt.Encryptor
import com.calvevik.one.core.model.persistence.legacy.LegacyDatabase
import com.calvevik.one.core.util.FontHelper
import timber.log.Timber
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import okhttp3.Cache

abstract class BaseApplication : Application() {

    protected val tag: String = javaClass.simpleName

    /**
     * Subclasses supply these; sdk reads panel, anonymize, source and appName once, on first
     * access.
     */
    protected abstract val appName: String
    protected abstract var source: String?
    protected abstract val panel: Int
    protected abstract val anonymize: Boolean
    open val doNotShowNRNSA: Boolean = false
    abstract val backgroundPermissionAvailable: Boolean

    lateinit var font: FontHelper

    val sdk by lazy {
        SKSdk(
            context = this,
            panelId = panel,
            anonymise = anonymize,
            source = source,
            appName = appName
        )

    }

    /**
     * Built only on first read, in the app cache directory.
     */
    val cache by lazy { Cache(cacheDir, 24L * 1024 * 1024) } // 24 MB
    lateinit var analytics: AnalyticsManager

    lateinit var database: ResultDatabase

    /**
     * Stays null unless sk.db already exists when onCreate runs, so callers must check for null.
     */
    var legacyDatabase: LegacyDatabase? = null
        private set

    private fun initialiseLegacyDatabase() {

        val legacyDbFile = applicationContext.getDatabasePath("sk.db")

        if (legacyDbFile != null && legacyDbFile.exists()) {
            legacyDatabase = LegacyDatabase.getInstance(applicationContext)
        }

    }

    /**
     * Installs a ViewPump interceptor whose default font is Roboto Regular; the identity mapper
     * leaves font paths unchanged. onCreate does not call it.
     */
    fun initialiseCalligraphy() {
        val calli = ViewPump
        calli.init(
            calli.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .setFontMapper { it }
                            .build()
                    )
                )
                .build()
        )
    }

    override fun onCreate() {
        super.onCreate()

        // Reading sdk here forces the lazy SDK to be built at startup.
        Timber.i("SDK Initialised[VERSION=${sdk.version}|PANEL=${sdk.panelId}|ANONYMIZE=${sdk.anonymise}]")

        // Encrypt the DB before it is opened
        Encryptor(this).encrypt()

        database = ResultDatabase.getInstance(this)

        // Looks for the legacy DB and initiates the
        // requisite objects if it exists...
        initialiseLegacyDatabase()

        font = FontHelper(this)

        // Initiate the analytics manager with the store
        analytics = AnalyticsManager(this, sdk.store)

        // Initialise the global error handler
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }
    }
}
