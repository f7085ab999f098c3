/*
 * Gathers, for the main screen, whether an app update is available and which optional features are
 * switched on, publishing each as LiveData. checkAppUpdate asks AppUpdateCheckAvailability, built
 * by default from the update config, build config and a calendar, and posts its answer.
 * manageFeatures reads Firebase Remote Config flags, combines data export with a build setting,
 * and stores page URLs in plain fields only for features that are on. Both use postValue, so they
 * can run off the main thread, and observers see the results later on it.
 */
package com.calvevik.one.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.datetimeutil.IAppCalendar
import com.calvevik.one.updateappmanager.AppUpdateCheckAvailability
import com.calvevik.one.updateappmanager.AppBuildConfig
import com.calvevik.one.updateappmanager.AppUpdateConfig

class MainViewModel(
    private val appUpdateConfig: AppUpdateConfig,
    private val buildConfig: AppBuildConfig,
    private val remoteConfig: FirebaseRemoteConfig,
    private val appUpdateCheckAvailability: AppUpdateCheckAvailability =
        AppUpdateCheckAvailability(
            appUpdateConfig,
            buildConfig,
            IAppCalendar.newInstance()
        ),
) : BaseViewModel() {

    /**
     * Starts at false, so observers see no update until checkAppUpdate posts otherwise.
     */
    private val _appUpdateAvailable = MutableLiveData(false)
    val appUpdateAvailable: LiveData<Boolean> get() = _appUpdateAvailable

    /**
     * The feature streams have no initial value, so observers receive nothing until manageFeatures
     * posts.
     */
    private val _featureOnboardingStatus = MutableLiveData<Boolean>()
    val featureOnboardingStatus: LiveData<Boolean> get() = _featureOnboardingStatus

    private val _featureOnboardingMobileDataSettingsStatus = MutableLiveData<Boolean>()
    val featureOnboardingMobileDataSettingsStatus: LiveData<Boolean> get() = _featureOnboardingMobileDataSettingsStatus

    private val _featureScheduledExecutorStatus = MutableLiveData<Boolean>()
    val featureScheduledExecutorStatus: LiveData<Boolean> get() = _featureScheduledExecutorStatus

    private val _featureDataExportStatus = MutableLiveData<Boolean>()
    val featureDataExportStatus: LiveData<Boolean> get() = _featureDataExportStatus

    private val _featureChartsStatus = MutableLiveData<Boolean>()
    val featureChartStatus: LiveData<Boolean> get() = _featureChartsStatus

    private val _featureContactStatus = MutableLiveData<Boolean>()
    val featureContactStatus: LiveData<Boolean> get() = _featureContactStatus

    private val _featurePrivacyStatus = MutableLiveData<Boolean>()
    val featurePrivacyStatus: LiveData<Boolean> get() = _featurePrivacyStatus

    private val _featureAboutStatus = MutableLiveData<Boolean>()
    val featureAboutStatus: LiveData<Boolean> get() = _featureAboutStatus

    private val _featureReportsStatus = MutableLiveData<Boolean>()
    val featureReportsStatus: LiveData<Boolean> get() = _featureReportsStatus

    private val _featureMeasurementDashboardStatus = MutableLiveData<Boolean>()
    val featureMeasurementDashboardStatus: LiveData<Boolean> get() = _featureMeasurementDashboardStatus

    private val _featureTestDefinitionsStatus = MutableLiveData<Boolean>()
    val featureTestDefinitionsStatus: LiveData<Boolean> get() = _featureTestDefinitionsStatus

    private val _featureMapsStatus = MutableLiveData<Boolean>()
    val featureMapsStatus: LiveData<Boolean> get() = _featureMapsStatus

    private val _featureComplaintStatus = MutableLiveData<Boolean>()
    val featureComplaintStatus: LiveData<Boolean> get() = _featureComplaintStatus

    /**
     * Plain fields, not LiveData: each stays null until manageFeatures finds its feature on, and a
     * later read that finds it off leaves an earlier URL in place.
     */
    var featureContactUrl: String? = null
    var featurePrivacyUrl: String? = null
    var featureAboutUrl: String? = null
    var featureReportsUrl: String? = null
    var featureComplaintUrl: String? = null

    /**
     * Remote Config returns false for a key with no fetched or default value, so the result is
     * never null despite the nullable type.
     */
    fun getSupportsFailOver(): Boolean? = remoteConfig.getBoolean("executor_supports_failover")

    fun checkAppUpdate() {
        val dataReady = appUpdateCheckAvailability.appUpdateAvailable()
        _appUpdateAvailable.postValue(dataReady)
    }

    /**
     * Because postValue only schedules delivery, calling this twice before the main thread runs
     * keeps just the last value per stream; the URL fields, by contrast, change immediately.
     */
    fun manageFeatures() {
        _featureOnboardingStatus.postValue(remoteConfig.getBoolean("include_onboarding"))
        _featureOnboardingMobileDataSettingsStatus.postValue(remoteConfig.getBoolean("onboarding_mobile_data_settings"))
        _featureOnboardingStatus.postValue(remoteConfig.getBoolean("include_onboarding"))
        _featureScheduledExecutorStatus.postValue(remoteConfig.getBoolean("include_scheduled_test"))
        // Both must hold: with include_data_export true but enabledExportTests false, export stays
        // off.
        _featureDataExportStatus.postValue(
            remoteConfig.getBoolean("include_data_export") && buildConfig.enabledExportTests
        )
        _featureMeasurementDashboardStatus.postValue(remoteConfig.getBoolean("include_measurement_dashboard"))
        _featureTestDefinitionsStatus.postValue(remoteConfig.getBoolean("include_test_definitions"))
        _featureChartsStatus.postValue(remoteConfig.getBoolean("include_charts"))
        _featureMapsStatus.postValue(remoteConfig.getBoolean("include_maps"))

        // Each block below posts a flag and, only when it is true, copies the matching URL string;
        // here include_contact controls contact_url.
        val statusAbout = remoteConfig.getBoolean("include_contact")
        _featureContactStatus.postValue(statusAbout)
        if (statusAbout) {
            featureContactUrl = remoteConfig.getString("contact_url")
        }

        val statusPrivacy = remoteConfig.getBoolean("include_privacy")
        _featurePrivacyStatus.postValue(statusPrivacy)
        if (statusPrivacy) {
            featurePrivacyUrl = remoteConfig.getString("privacy_url")
        }

        // The flag read is include_about, and it controls featureAboutStatus and about_url.
        val statusContact = remoteConfig.getBoolean("include_about")
        _featureAboutStatus.postValue(statusContact)
        if (statusContact) {
            featureAboutUrl = remoteConfig.getString("about_url")
        }

        val statusReports = remoteConfig.getBoolean("include_reports")
        _featureReportsStatus.postValue(statusReports)
        if (statusReports) {
            featureReportsUrl = remoteConfig.getString("reports_url")
        }

        // Same pattern for complaints: complaint_url is read only when include_complaint is true.
        val statusComplaint = remoteConfig.getBoolean("include_complaint")
        _featureComplaintStatus.postValue(statusComplaint)
        if (statusComplaint) {
            featureComplaintUrl = remoteConfig.getString("complaint_url")
        }
    }
}
