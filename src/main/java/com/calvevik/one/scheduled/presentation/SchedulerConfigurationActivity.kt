/*
 * Lets the user turn scheduled tests on or off and choose which tests run, the constraints, the
 * notification and the frequency. Each switch or constraint change goes to
 * SchedulerConfigurationViewModel, which posts the new configuration. The configuration observer
 * saves it to the store, redraws every control and schedules or cancels the work. The remote
 * schedule decides which tests and frequency choices are offered. The window observer selects the
 * matching frequency and only then attaches the spinner listener. Location permission state is
 * rechecked on every resume through the permission view model and its three observers.
 */
package com.calvevik.one.scheduled.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.ext.permissionStatus
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.core.scheduler.ScheduleFrequency
import com.calvevik.one.core.scheduler.SchedulerConfiguration
import com.calvevik.one.core.scheduler.download
import com.calvevik.one.core.scheduler.latency
import com.calvevik.one.core.scheduler.upload
import com.calvevik.one.core.scheduler.webGet
import com.calvevik.one.core.scheduler.youTube
import com.calvevik.one.permission.IBackgroundLocationPermission
import com.calvevik.one.permission.ILocationBackgroundPermissionRationaleHelper
import com.calvevik.one.permission.ILocationPermissionRequestHelper
import com.calvevik.one.permission.ILocationPermissionState
import com.calvevik.one.permission.LocationPermissionViewModel
import com.calvevik.one.permission.LocationPermissionViewModelFactory
import com.calvevik.one.permission.ShowBackgroundPermissionRationaleObserver
import com.calvevik.one.permission.ShowLocationPermissionRationaleObserver
import com.calvevik.one.permission.ShowLocationPermissionRequestObserver
import com.calvevik.one.result.details.presentation.ResultDetailsActivity
import com.calvevik.one.scheduled.FrequencySelectedUseCase
import com.calvevik.one.scheduled.R
import com.calvevik.one.scheduled.factory.SchedulerConfigurationViewModelFactory
import com.calvevik.one.scheduled.model.IScheduledTestState
import com.calvevik.one.scheduled.service.SchedulerDelegate

import kotlinx.coroutines.launch

@SuppressLint("Registered")
class SchedulerConfigurationActivity :
  BaseActivity(),
  IFeature,
  SingleConstraintView.Actions {
  override val layout = R.layout.activity_scheduler_configuration

  private val globalSwitch by lazy { findViewById<SwitchCompat>(R.id.switch_scheduled_test) }
  private val iconLatency by lazy { findViewById<ImageView>(R.id.icon_latency) }
  private val latencySwitch by lazy { findViewById<SwitchCompat>(R.id.switch_latency) }
  private val iconJitter by lazy { findViewById<ImageView>(R.id.icon_jitter) }
  /**
   * This row is a TextView, not a switch. It is only dimmed and enabled together with the latency
   * row.
   */
  private val jitterSwitch by lazy { findViewById<TextView>(R.id.switch_jitter) }
  private val iconPacketLoss by lazy { findViewById<ImageView>(R.id.icon_packet_loss) }
  private val packetLossSwitch by lazy { findViewById<TextView>(R.id.switch_packet_loss) }
  private val iconDownload by lazy { findViewById<ImageView>(R.id.icon_download) }
  private val downloadSwitch by lazy { findViewById<SwitchCompat>(R.id.switch_download) }
  private val iconUpload by lazy { findViewById<ImageView>(R.id.icon_upload) }
  private val uploadSwitch by lazy { findViewById<SwitchCompat>(R.id.switch_upload) }
  private val iconYouTube by lazy { findViewById<ImageView>(R.id.icon_youtube) }
  private val youTubeSwitch by lazy { findViewById<SwitchCompat>(R.id.switch_youtube) }
  private val iconWebGet by lazy { findViewById<ImageView>(R.id.icon_web_get) }
  private val webGetSwitch by lazy { findViewById<SwitchCompat>(R.id.switch_web_get) }
  private val constraintWiFiOnly by lazy { findViewById<SingleConstraintView>(R.id.scv_constraint_network) }
  private val constraintRoaming by lazy { findViewById<SingleConstraintView>(R.id.scv_constraint_roaming) }
  private val constraintIdle by lazy { findViewById<SingleConstraintView>(R.id.scv_constraint_idle) }
  private val constraintCharging by lazy { findViewById<SingleConstraintView>(R.id.scv_constraint_charging) }
  private val showNotification by lazy { findViewById<SingleConstraintView>(R.id.scv_show_notification) }
  private val lastResultHeading by lazy { findViewById<TextView>(R.id.last_result_heading) }
  private val lastScheduledResult by lazy { findViewById<LastScheduledResult>(R.id.lrf_last_result) }
  private val testTitle by lazy { findViewById<TextView>(R.id.tests_heading) }
  private val scheduleFrequency by lazy { findViewById<Spinner>(R.id.schedule_frequency) }
  private val frequencyLabel by lazy { findViewById<TextView>(R.id.frequency_label) }
  private val scheduleFrequencyContainer: ViewGroup by lazy { findViewById<RelativeLayout>(R.id.schedule_time_container) }
  private val constraintsTitle by lazy { findViewById<TextView>(R.id.constraints_heading) }
  private val notificationTitle by lazy { findViewById<TextView>(R.id.notification_heading) }

  /**
   * Holds the persisted configuration. It is read at startup and by bindGlobalState, and written
   * by configurationObserver on every change.
   */
  private lateinit var store: SchedulerConfigurationStore
  private lateinit var toolbar: Toolbar
  private lateinit var toolbarTitle: TextView

  private lateinit var model: SchedulerConfigurationViewModel

  /**
   * Passed as the screen name to every permission helper, observer and factory below.
   */
  private val screenName = "OTHER"

  private val backgroundLocationPermission: IBackgroundLocationPermission by lazy {
    IBackgroundLocationPermission.newInstance(this, screenName)
  }
  /**
   * The factory is used only when the view model is first created; on recreation the existing
   * instance is returned.
   */
  private val viewModelPermission: LocationPermissionViewModel by viewModels {
    LocationPermissionViewModelFactory(ILocationPermissionState.getInstance(this), screenName)
  }
  /**
   * Replaced whenever the remote schedule arrives. Spinner positions index into this list, so it
   * must match the adapter's contents.
   */
  private var scheduleFrequencyList: List<DropListScheduleFrequency> = emptyList()

  private val showLocationPermissionRationaleObserver =
    ShowLocationPermissionRationaleObserver(this, screenName)

  private val showBackgroundPermissionRationaleObserver =
    ShowBackgroundPermissionRationaleObserver(
      ILocationBackgroundPermissionRationaleHelper.newInstance(this, screenName),
    )

  /**
   * The two callbacks tell the permission view model that the foreground and the background
   * permission request were shown.
   */
  private val showLocationPermissionRequestObserver =
    ShowLocationPermissionRequestObserver(ILocationPermissionRequestHelper.newInstance(this), {
      viewModelPermission.onPermissionRequestShown()
    }, {
      viewModelPermission.onBackgroundPermissionRequestShown()
    })

  override fun initialiseListeners() {
    // Updates the model and at once enables or dims every control. The model then posts the
    // configuration, and its observer saves it and schedules or cancels.
    globalSwitch.setOnCheckedChangeListener { _, isChecked ->
      model.setScheduledTestEnabled(isChecked)
      bindGlobalState(isChecked)
    }

    // Latency also covers the jitter and packet loss rows, so all three rows and their icons share
    // its alpha.
    latencySwitch.setOnCheckedChangeListener { _, isChecked ->
      model.setIncludeLatency(isChecked)

      // An excluded test is dimmed to UNCHECKED (0.66), which is lighter than the DISABLED (0.5)
      // used when scheduling is off.
      val alpha = if (isChecked) FULL else UNCHECKED
      latencySwitch.alpha = alpha
      jitterSwitch.alpha = alpha
      packetLossSwitch.alpha = alpha
      iconLatency.alpha = alpha
      iconJitter.alpha = alpha
      iconPacketLoss.alpha = alpha
    }

    downloadSwitch.setOnCheckedChangeListener { _, isChecked ->
      model.setIncludeDownload(isChecked)

      val alpha = if (isChecked) FULL else UNCHECKED
      downloadSwitch.alpha = alpha
      iconDownload.alpha = alpha
    }

    uploadSwitch.setOnCheckedChangeListener { _, isChecked ->
      model.setIncludeUpload(isChecked)

      val alpha = if (isChecked) FULL else UNCHECKED
      uploadSwitch.alpha = alpha
      iconUpload.alpha = alpha
    }

    youTubeSwitch.setOnCheckedChangeListener { _, isChecked ->
      model.setIncludeYouTube(isChecked)

      val alpha = if (isChecked) FULL else UNCHECKED
      youTubeSwitch.alpha = alpha
      iconYouTube.alpha = alpha
    }

    webGetSwitch.setOnCheckedChangeListener { _, isChecked ->
      model.setIncludeWebGet(isChecked)

      val alpha = if (isChecked) FULL else UNCHECKED
      webGetSwitch.alpha = alpha
      iconWebGet.alpha = alpha
    }

    // The constraint rows report their toggles back through onStateChanged.
    constraintWiFiOnly.actions = this
    constraintRoaming.actions = this
    constraintIdle.actions = this
    constraintCharging.actions = this
    showNotification.actions = this

    lastScheduledResult.setOnClickListener {
      val intent = Intent(this, ResultDetailsActivity::class.java)
      // If lastResult has no value yet, the extra is null. The row is hidden while there is no
      // result.
      intent.putExtra("extra::result::id", model.lastResult.value?.id)
      startActivity(intent)
    }
  }

  override fun initialiseObservers() {
    model.remoteSchedule.observe(this, remoteScheduleObserver())
    model.schedulerConfiguration.observe(this, configurationObserver())
    model.schedulerWindow.observe(this, schedulerWindowObserver())
    model.lastResult.observe(this, lastResultObserver())
    viewModelPermission.showLocationPermissionRationale.observe(this, showLocationPermissionRationaleObserver)
    viewModelPermission.showLocationPermissionRequest.observe(this, showLocationPermissionRequestObserver)
    // The background rationale is observed only from Android Q, where background location is a
    // separate permission.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      viewModelPermission.showBackgroundPermissionRationale.observe(this, showBackgroundPermissionRationaleObserver)
    }
  }

  /**
   * Builds the model's dependencies by hand. The stored configuration becomes the model's starting
   * value.
   */
  override fun initialiseViewModel() {
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    store = SchedulerConfigurationStore(this)
    val app = application as BaseApplication
    val database = app.database
    val repository = ResultRepository(database)
    val workManager = WorkManager.getInstance(applicationContext)
    val scheduler = SchedulerDelegate(workManager, applicationContext)

    val scheduledTestState = IScheduledTestState.newInstance(applicationContext)
    val frequencySelectedUseCase = FrequencySelectedUseCase(scheduledTestState)

    // On recreation ViewModelProvider returns the existing model and ignores this factory and the
    // configuration passed in.
    val factory = SchedulerConfigurationViewModelFactory(remoteConfig, store.configuration, scheduler, frequencySelectedUseCase, repository)
    model = ViewModelProvider(this, factory)[SchedulerConfigurationViewModel::class.java]
  }

  override fun initialiseViews(savedInstanceState: Bundle?) {
    AnalyticsManager.screenEvent(this, SCREEN_NAME)
    toolbar = findViewById(R.id.tb_toolbar)
    toolbarTitle = findViewById(R.id.toolbar_title)

    setSupportActionBar(toolbar)
    // The title is hidden here because toolbarTitle shows the heading.
    supportActionBar!!.setDisplayShowTitleEnabled(false)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    toolbar.title = getString(R.string.scheduler_title)
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
    toolbar.setNavigationOnClickListener { onBackPressed() }
    toolbar.correctFont("fonts/Roboto-Medium.ttf")

    toolbarTitle.text = getString(R.string.scheduler_title)

    // The device-idle constraint only exists from Android M, so its row is hidden below that.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      constraintIdle.visibility = View.GONE
    }

    // Sets enabled state from the stored configuration before the model has posted anything.
    bindGlobalState(store.configuration.enabled)

    // initialise posts the remote schedule and the configuration. Because postValue delivers later
    // on the main thread, the observers react after this method returns.
    model.initialise()
    // Re-applies scheduling or cancellation on every open so the work matches the stored switch.
    // schedule() also posts the window that selects the spinner item.
    if (store.configuration.enabled) {
      model.schedule()
    } else {
      model.cancel()
    }

    // Runs in a coroutine because loadLastResult suspends.
    launch { model.loadLastResult() }
  }

  override fun handleExtras(bundle: Bundle) {}

  override fun onStateChanged(
    id: Int,
    enabled: Boolean,
  ) {
    // Dispatches by the id of the constraint row that changed.
    when (id) {
      constraintWiFiOnly.id -> {
        model.setNetworkConstraint(enabled)

        // Roaming cannot be toggled while Wi-Fi only is on. bindInitialState and bindGlobalState
        // apply the same rule.
        constraintRoaming.isEnabled = !enabled
      }

      constraintRoaming.id -> model.setRoamingConstraint(enabled)
      constraintCharging.id -> model.setChargingConstraint(enabled)
      constraintIdle.id -> model.setIdleConstraint(enabled)
      showNotification.id -> model.setShowNotification(enabled)
    }
  }

  override fun disposeObservers() {}

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    // Codes 100 and 101 go to the permission view model only from Android Q. Below Q they are
    // neither forwarded nor passed to super.
    when (requestCode) {
      // Foreground and background location permission requests
      100,
      101,
      -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          viewModelPermission.onPermissionRequestResult(permissions, grantResults)
        }
      }
      else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  override fun onResume() {
    super.onResume()

    // Rechecked on every resume so a permission changed in system settings is picked up.
    checkPermissions()
  }

  /**
   * Sets every control from one configuration. Changing a switch's checked state fires its
   * listener, which posts the same value to the model once more. On that second pass nothing
   * changes, so it stops.
   */
  private fun bindInitialState(schedule: ScheduledConfiguration) {
    globalSwitch.isChecked = schedule.enabled

    latencySwitch.isChecked = schedule.includeLatency
    val alpha = if (schedule.includeLatency) FULL else UNCHECKED
    latencySwitch.alpha = alpha
    jitterSwitch.alpha = alpha
    packetLossSwitch.alpha = alpha
    iconLatency.alpha = alpha
    iconJitter.alpha = alpha
    iconPacketLoss.alpha = alpha

    downloadSwitch.isChecked = schedule.includeDownload
    downloadSwitch.alpha = if (schedule.includeDownload) FULL else UNCHECKED
    iconDownload.alpha = if (schedule.includeDownload) FULL else UNCHECKED
    uploadSwitch.isChecked = schedule.includeUpload
    uploadSwitch.alpha = if (schedule.includeUpload) FULL else UNCHECKED
    iconUpload.alpha = if (schedule.includeUpload) FULL else UNCHECKED
    youTubeSwitch.isChecked = schedule.includeYouTube
    youTubeSwitch.alpha = if (schedule.includeYouTube) FULL else UNCHECKED
    iconYouTube.alpha = if (schedule.includeYouTube) FULL else UNCHECKED
    webGetSwitch.isChecked = schedule.includeWebGet
    webGetSwitch.alpha = if (schedule.includeWebGet) FULL else UNCHECKED
    iconWebGet.alpha = if (schedule.includeWebGet) FULL else UNCHECKED

    constraintWiFiOnly.setIsChecked(schedule.wifiOnly)
    constraintRoaming.setIsChecked(schedule.allowRoaming)
    // Roaming is enabled only when Wi-Fi only is off and the Wi-Fi row itself is enabled, that is,
    // when scheduling is on.
    constraintRoaming.isEnabled = !schedule.wifiOnly && constraintWiFiOnly.isEnabled
    constraintIdle.setIsChecked(schedule.waitForIdle)
    constraintCharging.setIsChecked(schedule.waitForCharge)
    showNotification.setIsChecked(schedule.showNotification)
  }

  /**
   * Icon alpha here depends only on the global state. The per-test UNCHECKED alpha comes from
   * bindInitialState and the switch listeners.
   */
  private fun bindGlobalState(enabled: Boolean) {
    // Tests
    testTitle.isEnabled = enabled
    downloadSwitch.isEnabled = enabled
    iconDownload.alpha = if (enabled) FULL else DISABLED
    uploadSwitch.isEnabled = enabled
    iconUpload.alpha = if (enabled) FULL else DISABLED
    latencySwitch.isEnabled = enabled
    iconLatency.alpha = if (enabled) FULL else DISABLED
    jitterSwitch.isEnabled = enabled
    iconJitter.alpha = if (enabled) FULL else DISABLED
    packetLossSwitch.isEnabled = enabled
    iconPacketLoss.alpha = if (enabled) FULL else DISABLED
    webGetSwitch.isEnabled = enabled
    iconWebGet.alpha = if (enabled) FULL else DISABLED
    youTubeSwitch.isEnabled = enabled
    iconYouTube.alpha = if (enabled) FULL else DISABLED

    // Constraints
    constraintsTitle.isEnabled = enabled
    constraintWiFiOnly.isEnabled = enabled
    // Reads the stored configuration rather than the model, so it uses the last value that
    // configurationObserver saved.
    constraintRoaming.isEnabled = enabled && !store.configuration.wifiOnly
    constraintIdle.isEnabled = enabled
    constraintCharging.isEnabled = enabled

    // Notifications
    notificationTitle.isEnabled = enabled
    showNotification.isEnabled = enabled

    scheduleFrequency.alpha = if (enabled) FULL else DISABLED
    scheduleFrequency.isEnabled = enabled
    frequencyLabel.alpha = if (enabled) FULL else DISABLED
    frequencyLabel.isEnabled = enabled
  }

  /**
   * Hands the fine-location status and the background status to the permission view model
   * together. Its LiveData then drive the rationale and request observers.
   */
  private fun checkPermissions() {
    val foregroundPermissionStatus =
      permissionStatus(
        Manifest.permission.ACCESS_FINE_LOCATION,
      )
    val backgroundPermissionStatus = backgroundLocationPermission.status
    viewModelPermission.checkPermission(
      foregroundPermissionStatus,
      backgroundPermissionStatus,
    )
  }

  /**
   * Every posted configuration is saved, redrawn and then scheduled or cancelled, so each toggle
   * reschedules the work with the new settings. Each schedule() posts the window again, which
   * re-runs schedulerWindowObserver.
   */
  private fun configurationObserver() =
    Observer<ScheduledConfiguration> { schedule ->
      store.putConfiguration(schedule)
      bindInitialState(schedule)
      if (schedule.enabled) {
        model.schedule()
      } else {
        model.cancel()
      }
      // An analytics event is sent for every configuration change, not only for on/off changes.
      AnalyticsManager.scheduledTestStatusChange(schedule)
    }

  /**
   * A null result hides both the heading and the row.
   */
  private fun lastResultObserver() =
    Observer<ResultEntity?> { result ->
      if (result == null) {
        lastResultHeading.visibility = View.GONE
        lastScheduledResult.visibility = View.GONE
      } else {
        lastResultHeading.visibility = View.VISIBLE
        lastScheduledResult.visibility = View.VISIBLE

        lastScheduledResult.bind(result)
      }
    }

  /**
   * Attached only after schedulerWindowObserver has selected an item in code.
   */
  private fun registerSchedulerWindowListener() {
    scheduleFrequency.onItemSelectedListener =
      object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
          parent: AdapterView<*>?,
          view: View?,
          position: Int,
          id: Long,
        ) {
          // The position indexes scheduleFrequencyList, which backs the adapter.
          val frequencyWindow = scheduleFrequencyList[position].interval
          // The model stores the choice and reschedules. The window it posts back re-selects the
          // same item.
          model.onFrequencySelected(frequencyWindow)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
  }

  /**
   * Shows only the tests the remote schedule enables. Hiding a test also unchecks it, and if it
   * was checked its listener removes the test from the configuration.
   */
  private fun remoteScheduleObserver() =
    Observer<SchedulerConfiguration> { schedule ->
      if (schedule.webGet().enabled) {
        iconWebGet.visibility = View.VISIBLE
        webGetSwitch.visibility = View.VISIBLE
      } else {
        iconWebGet.visibility = View.GONE
        webGetSwitch.visibility = View.GONE
        webGetSwitch.isChecked = false
      }

      if (schedule.youTube().enabled) {
        iconYouTube.visibility = View.VISIBLE
        youTubeSwitch.visibility = View.VISIBLE
      } else {
        iconYouTube.visibility = View.GONE
        youTubeSwitch.visibility = View.GONE
        youTubeSwitch.isChecked = false
      }

      if (schedule.latency().enabled) {
        iconLatency.visibility = View.VISIBLE
        latencySwitch.visibility = View.VISIBLE
        iconJitter.visibility = View.VISIBLE
        jitterSwitch.visibility = View.VISIBLE
        iconPacketLoss.visibility = View.VISIBLE
        packetLossSwitch.visibility = View.VISIBLE
      } else {
        iconLatency.visibility = View.GONE
        latencySwitch.visibility = View.GONE
        iconJitter.visibility = View.GONE
        jitterSwitch.visibility = View.GONE
        iconPacketLoss.visibility = View.GONE
        packetLossSwitch.visibility = View.GONE
        latencySwitch.isChecked = false
      }

      if (schedule.upload().enabled) {
        iconUpload.visibility = View.VISIBLE
        uploadSwitch.visibility = View.VISIBLE
      } else {
        iconUpload.visibility = View.GONE
        uploadSwitch.visibility = View.GONE
        uploadSwitch.isChecked = false
      }

      if (schedule.download().enabled) {
        iconDownload.visibility = View.VISIBLE
        downloadSwitch.visibility = View.VISIBLE
      } else {
        iconDownload.visibility = View.GONE
        downloadSwitch.visibility = View.GONE
        downloadSwitch.isChecked = false
      }

      // When the useTranslation resource is true, a translated label is used where one exists.
      val shouldUseTranslation = resources.getBoolean(R.bool.useTranslation)
      scheduleFrequencyList = schedule.scheduleFrequency.toDropDownScheduleFrequency(shouldUseTranslation)
      // An empty list hides the frequency picker completely.
      if (scheduleFrequencyList.isNotEmpty()) {
        scheduleFrequencyContainer.visibility = View.VISIBLE
        // The adapter renders items with toString, which returns the description.
        val adapter =
          ArrayAdapter<DropListScheduleFrequency?>(
            this,
            android.R.layout.simple_dropdown_item_1line,
            scheduleFrequencyList,
          ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
          }
        scheduleFrequency.adapter = adapter
      } else {
        scheduleFrequencyContainer.visibility = View.GONE
      }
    }

  /**
   * Selects the spinner item whose interval equals the scheduled window, without animation. For
   * example, with items of intervals 15, 60 and 240, a window of 60 selects position 1. When
   * nothing matches, it reports the selected item's interval if that item is a ScheduleFrequency,
   * otherwise the first list entry's interval if there is one. The model then reschedules and
   * posts a new window, which this observer handles again.
   */
  private fun schedulerWindowObserver() =
    Observer<Long> { frequency ->
      frequency ?: return@Observer

      // If the adapter has not been set yet, count is 0 and the fallback below runs.
      for (i in 0 until scheduleFrequency.count) {
        val item = scheduleFrequency.getItemAtPosition(i) as DropListScheduleFrequency
        if (item.interval == frequency) {
          scheduleFrequency.setSelection(i, false)
          registerSchedulerWindowListener()
          return@Observer
        }
      }

      val defaultFrequency = scheduleFrequency.selectedItem
      if (defaultFrequency is ScheduleFrequency) {
        model.onFrequencySelected(defaultFrequency.interval)
      } else {
        scheduleFrequencyList.firstOrNull()?.let {
          model.onFrequencySelected(it.interval)
        }
      }

      registerSchedulerWindowListener()
    }

  /**
   * The alpha levels: 1.0 for active, 0.66 for an excluded test, 0.5 for controls while scheduling
   * is off.
   */
  companion object {
    private const val SCREEN_NAME = "screen-scheduled-test"
    const val DISABLED = 0.5f
    const val UNCHECKED = 0.66f
    const val FULL = 1.0f
  }
}

/**
 * Maps each frequency and keeps its interval and order, so spinner positions line up with the
 * source list. With useTranslation on, a null translation falls back to the description.
 */
internal fun List<ScheduleFrequency>.toDropDownScheduleFrequency(useTranslation: Boolean): List<DropListScheduleFrequency> {
    return this.map { frequency ->
        val description =
            if (useTranslation) frequency.translation ?: frequency.description else frequency.description
        DropListScheduleFrequency(description, frequency.interval)
    }
}
