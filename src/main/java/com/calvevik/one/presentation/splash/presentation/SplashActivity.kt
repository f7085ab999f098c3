/*
 * Runs a splash screen that builds a SplashViewModel from local configuration stores, Firebase
 * Remote Config, a WorkManager-backed scheduler delegate and a Google update manager, then
 * observes the model's LiveData to save configuration and decide when to leave. Once remote
 * configuration reports loaded or not loaded, it checks for an app update, through the Huawei
 * update client on Huawei devices and through the view model otherwise. Each update outcome opens
 * ForceAppUpdateActivity, shows a snackbar, or starts MainActivity and finishes.
 * initialiseViewModel must run before initialiseObservers, because the observers read lateinit
 * fields that only it assigns.
 */
package com.calvevik.one.presentation.splash.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.calvevik.android.SKSdk
import com.calvevik.forceupdateui.ForceAppUpdateActivity
import com.calvevik.one.R
import com.calvevik.one.application.AppBuildConfigProxy
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.core.model.state.ExecutorConfigurationStore
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.error_reporter.ErrorReporter
import com.calvevik.one.presentation.main.MainActivity
import com.calvevik.one.presentation.splash.factory.SplashViewModelFactory
import com.calvevik.one.scheduled.service.SchedulerDelegate
import com.calvevik.one.updateappmanager.AppUpdateState
import com.calvevik.one.updateappmanager.GoogleUpdateAppManagerFactory
import com.calvevik.one.updateappmanager.IAppUpdateRemoteConfigParser
import com.calvevik.one.updateappmanager.IUpdateAppManagerStore
import com.calvevik.one.updateappmanager.UpdateAppScreen
import com.calvevik.one.updateappmanager.huawei.HuaweiUpdateAppManager
import com.calvevik.one.updateappmanager.huawei.HuaweiUpdateListener
import com.calvevik.one.updateappmanager.huawei.UpdateFailedException
import dagger.hilt.android.AndroidEntryPoint
import huaweiupdate.HuaweiUpdateClient
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger

@SuppressLint("Registered")
@AndroidEntryPoint
class SplashActivity :
    Hilt_SplashActivity(), IFeature {

    @Inject
    lateinit var sdk: SKSdk

    @Inject
    lateinit var errorReporter: ErrorReporter

    /**
     * Assigned in initialiseViewModel. schemaObserver writes every emitted schema into it, so
     * reading it before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var executorConfigurationStore: ExecutorConfigurationStore

    override val layout: Int = R.layout.activity_splash

    /**
     * Created in initialiseViewModel. The observers, snackbar actions and onActivityResult all use
     * it.
     */
    internal lateinit var model: SplashViewModel

    internal val statusTextView: TextView by lazy {
        findViewById(R.id.tv_status)
    }

    private val versionTextView: TextView by lazy { findViewById(R.id.version_label) }
    private val configLayout: ConstraintLayout by lazy { findViewById(R.id.layoutDownloadingConfig) }
    private val imageView: ImageView by lazy { findViewById(R.id.logo) }
    private val rootView: ConstraintLayout by lazy { findViewById(R.id.root_container) }
    private val calveVikLogo: ImageView by lazy { findViewById(R.id.imgCalveVikLogo) }

    /**
     * None does nothing, so the splash stays until a later state arrives. UpdateAvailable opens
     * ForceAppUpdateActivity without finishing this activity, while ProcessComplete leaves for
     * MainActivity.
     */
    private fun appUpdateObserver() = Observer<AppUpdateState> { appUpdateState ->
        when (appUpdateState) {
            AppUpdateState.None -> {}
            AppUpdateState.UpdateAvailable -> {
                startActivity(Intent(this, ForceAppUpdateActivity::class.java))
            }
            AppUpdateState.Downloaded -> {
                onAppDownloadComplete()
            }
            AppUpdateState.ProcessComplete -> {
                navigateToMain()
            }
            is AppUpdateState.Processing -> {
                // A high-priority update keeps the splash open while processing. Otherwise
                // onProcessing moves straight on to the main screen.
                onProcessing(appUpdateState.isHighPriorityUpdate)
            }
            is AppUpdateState.Error -> {
                onAppDownloadError()
            }
            is AppUpdateState.BlockingError -> {
                onAppDownloadBlockingError()
            }
        }
    }

    /**
     * The loading value is ignored. Any emission, true or false, sets the
     * downloading-configuration text.
     */
    private fun configurationLoadingObserver() = Observer<Boolean> { loading ->
        launch {
            statusTextView.text = getString(R.string.download_configuration)
        }
    }

    private fun configurationObserver() = Observer<Boolean> { loaded ->
        launch {
            // Only an exact true counts as loaded, so false or null shows the not-loaded text. In
            // both cases the update check still runs, so a failed fetch does not block the splash.
            statusTextView.text = getString(if (loaded == true) R.string.configuration_loaded else R.string.configuration_not_loaded)
            if (!sdk.deviceState.deviceIsHuawei()) {
                model.checkAppUpdate()
            } else {
                checkHuaweiUpdate()
            }
        }
    }

    /**
     * The listener decides where the splash goes next. No update leads to MainActivity, a required
     * update shows the Huawei dialog, and an error is logged and then handled by
     * onAppDownloadError, which also continues to MainActivity.
     */
    internal fun checkHuaweiUpdate() {
        HuaweiUpdateClient
            .getInstance(this)
            .checkForUpdate(this, HuaweiUpdateAppManager(object : HuaweiUpdateListener {
                override fun onNoUpdateAvailable() {
                    navigateToMain()
                }

                override fun onUpdateError(errorMessage: String?) {
                    AppLogger.log(errorMessage)
                    // A null message is still logged but is not sent to the error reporter, since
                    // UpdateFailedException is built from a non-null message.
                    if (errorMessage != null) {
                        errorReporter.recordError(UpdateFailedException(errorMessage), null)
                    }
                    onAppDownloadError()
                }

                override fun onUpdateRequired(
                    forceUpdate: Boolean,
                    updateInfo: ApkUpgradeInfo
                ) {
                    showUpdateDialog(forceUpdate, updateInfo)
                }
            }))
    }

    /**
     * Nothing here navigates after the dialog, so the splash stays open behind it. forceUpdate is
     * passed through unchanged.
     */
    fun showUpdateDialog(forceUpdate: Boolean, updateInfo: ApkUpgradeInfo) {
        HuaweiUpdateClient.getInstance(this).showUpdateDialog(this, updateInfo, forceUpdate)
    }

    /**
     * Each emitted data-cap configuration is saved through a new store instance built on this
     * activity's context.
     */
    private fun dataCapObserver() =
        Observer<DataCapConfiguration> { dataCapConfiguration ->
            DataCapConfigurationStore(this).putConfiguration(dataCapConfiguration)
        }

    /**
     * The indefinite snackbar keeps the install action visible until it is tapped. Tapping calls
     * model.completeAppUpdate. The root view id comes from com.calvevik.app.R, not this module's
     * R.
     */
    private fun onAppDownloadComplete() {
        Snackbar.make(
            findViewById(com.calvevik.app.R.id.root_container),
            getString(R.string.download_update_success),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(getString(R.string.install_app_update)) { model.completeAppUpdate() }
            .show()
    }

    private fun onProcessing(isHighPriorityUpdate: Boolean) {
        if (!isHighPriorityUpdate) {
            //If its not an high priority app update navigate to main screen
            navigateToMain()
        }
    }

    /**
     * A non-blocking update error only shows a short message and then still continues to
     * MainActivity.
     */
    private fun onAppDownloadError() {
        Snackbar.make(
            findViewById(com.calvevik.app.R.id.root_container),
            getString(R.string.download_update_error),
            Snackbar.LENGTH_SHORT
        ).show()
        navigateToMain()
    }

    /**
     * A blocking error does not navigate. The only way forward is the retry action, and
     * model.retryAppUpdate can emit new states back into appUpdateObserver.
     */
    private fun onAppDownloadBlockingError() {
        val snackbar = Snackbar.make(
            findViewById(com.calvevik.app.R.id.root_container),
            getString(R.string.download_update_error),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar
            .setAction(getString(R.string.downalod_update_retry)) { model.retryAppUpdate() }
            .show()
    }

    private fun schemaObserver() = Observer<ExecutorConfiguration> { schema ->
        executorConfigurationStore.putConfiguration(schema)
    }

    /**
     * finish removes the splash from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * The observers are bound to this activity's lifecycle and registered before the remote
     * configuration fetch starts, so its results reach them.
     */
    override fun initialiseObservers() {
        model.schema.observe(this, schemaObserver())
        model.configurationLoading.observe(this, configurationLoadingObserver())
        model.configurationLoaded.observe(this, configurationObserver())
        model.dataCap.observe(this, dataCapObserver())
        model.appUpdateState.observe(this, appUpdateObserver())
        model.initialiseRemoteConfiguration()
    }

    override fun disposeObservers() {}

    override fun initialiseViewModel() {
        executorConfigurationStore =
            ExecutorConfigurationStore(applicationContext)

        // A fetch gives up after 20 seconds, and fetched values count as fresh for 3600 seconds,
        // so relaunches within an hour use cached values. The XML defaults apply until a fetch has
        // been activated.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(20)
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)

        val dataCapConfigurationStore = DataCapConfigurationStore(this)
        val schedulerConfiguration = SchedulerConfigurationStore(this).getConfiguration()
        val services =
            SchedulerDelegate(
                WorkManager.getInstance(applicationContext),
                applicationContext
            )
        val gson = Gson()
        // The update manager gets this activity only through a WeakReference, so it does not keep
        // the activity alive after it is destroyed.
        val updateAppManager = GoogleUpdateAppManagerFactory.create(
            object : UpdateAppScreen {
                override val activity: WeakReference<FragmentActivity> =
                    WeakReference(this@SplashActivity)
            },
            AppBuildConfigProxy.appBuildConfig,
            IUpdateAppManagerStore.default(this),
            IAppUpdateRemoteConfigParser.default().getAppUpdateConfig()
        )
        // The factory gets the executor configuration as currently stored. Later schema emissions
        // update the store but not the value already passed to the factory.
        val factory =

            SplashViewModelFactory(
                executorConfigurationStore.getConfiguration(),
                firebaseRemoteConfig,
                dataCapConfigurationStore, gson, schedulerConfiguration,
                services,
                updateAppManager
            )
        // ViewModelProvider returns the existing SplashViewModel if one survives a configuration
        // change. The factory is used only when no view model exists yet.
        model = ViewModelProvider(this, factory)[SplashViewModel::class.java]
    }

    /**
     * Every activity result is passed on to the view model with its request and result codes after
     * the superclass has handled it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        model.handleResult(requestCode, resultCode)
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)

        val version: String = sdk.deviceState.getApplicationVersion()
        val title = version
        versionTextView.text = title

        // The !! throws if the launcher icon cannot be loaded as a drawable.
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.mipmap.ic_launcher
            )!!
        )

        // The configuration-download layout starts hidden, and nothing else here shows it again.
        configLayout.visibility = View.GONE
    }

    override fun handleExtras(bundle: Bundle) {}

    override fun initialiseListeners() {}

    companion object {
        private const val SCREEN_NAME = "screen-splash"
    }
}
