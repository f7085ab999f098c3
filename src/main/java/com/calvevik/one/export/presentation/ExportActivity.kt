/*
 * Lets the user export stored results, either all of them or only those between two picked dates,
 * as an archive saved to storage or sent by email. initialiseViewModel builds the view model from
 * a result repository, a file export interactor writing into the external cache dir and a download
 * interactor. Because model is lateinit, it must run before initialiseViews and
 * initialiseListeners, which both call it. The activity calls the model's fetch methods and reacts
 * through LiveData observers to counts, the built archive, the downloaded file and the
 * write-storage permission status. Pressing export shows an overlay until the archive arrives; it
 * is then downloaded or emailed depending on exportType.
 */
package com.calvevik.one.export.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.ext.writeExternalStoragePermissionStatus
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.export.R
import com.calvevik.one.export.delegate.NotificationDelegate
import com.calvevik.one.export.factory.ExportViewModelFactory
import com.calvevik.one.export.model.ExportFileFormat
import com.calvevik.one.export.model.interactor.DespatchEmailInteractor
import com.calvevik.one.export.model.interactor.DownloadFileInteractor
import com.calvevik.one.export.model.interactor.FileExportInteractor
import com.calvevik.one.export.model.mapper.EntityMapper
import com.calvevik.one.export.model.state.ExportType
import com.calvevik.one.export.presentation.view.DatePickerView
import com.calvevik.one.export.presentation.view.ExportCheckView
import com.calvevik.one.web.presentation.WebActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.io.File

@SuppressLint("Registered")
@AndroidEntryPoint
class ExportActivity : Hilt_ExportActivity(), IFeature, DatePickerView.Listener,
    ExportCheckView.Listener {

    /**
     * Each view is looked up lazily on first use, so none may be touched before the layout has
     * been set.
     */
    private val rootContainer by lazy { findViewById<ConstraintLayout>(R.id.root_container) }

    private val exportAllCheckView by lazy { findViewById<ExportCheckView>(R.id.check_export_all) }

    private val exportRangeCheckView by lazy { findViewById<ExportCheckView>(R.id.check_export_range) }

    private val startDateLabelTextView by lazy { findViewById<TextView>(R.id.start_date_label) }

    private val startDateTextView by lazy { findViewById<DatePickerView>(R.id.start_date) }

    private val startDateDivider by lazy { findViewById<View>(R.id.start_date_divider) }

    private val endDateLabelTextView by lazy { findViewById<TextView>(R.id.end_date_label) }

    private val endDateTextView by lazy { findViewById<DatePickerView>(R.id.end_date) }

    private val endDateDivider by lazy { findViewById<View>(R.id.end_date_divider) }

    private val rangeCountTextView by lazy { findViewById<TextView>(R.id.range_count) }

    private val exportTypeRadioGroup by lazy { findViewById<RadioGroup>(R.id.rg_export_type) }

    private val exportFileRadioButton by lazy { findViewById<RadioButton>(R.id.rb_file) }

    private val exportEmailRadioButton by lazy { findViewById<RadioButton>(R.id.rb_email) }

    private val exportButton by lazy { findViewById<TextView>(R.id.tv_export) }

    private val dataExportRationale by lazy {
        findViewById<TextView>(R.id.data_export_rationale)
    }

    private val processingOverlay by lazy {
        findViewById<FrameLayout>(R.id.processing_overlay)
    }

    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null

    /**
     * Created lazily with this activity as its context, on the first email export.
     */
    private val emailer by lazy { DespatchEmailInteractor(this) }

    /**
     * Created in initialiseViews; while still null, downloadCompleteObserver's safe call skips the
     * notification.
     */
    private var notificationDelegate: NotificationDelegate? = null

    /**
     * Set by the start picker in onDateSelected and stays null until picked; a range export is
     * only enabled once both dates are set and start is not after end.
     */
    internal var startDate: DateTime? = null

    internal var endDate: DateTime? = null

    internal lateinit var model: ExportViewModel

    /**
     * Defaults to FILE and is changed by the radio group, but it is read only when the archive
     * arrives, so a switch made while the overlay is showing still changes where that archive
     * goes.
     */
    private var exportType: ExportType = ExportType.FILE

    /**
     * Read from the launch extras; while it is null, tapping the privacy rationale does nothing.
     */
    private var privacyPolicyURL: String? = null

    private val allCountObserver = Observer<Int> {
        exportAllCheckView.bindCount(it)
    }

    private val rangeCountObserver = Observer<Int> {
        rangeCountTextView.text = getString(R.string.export_result_count, it)
    }

    private val archiveObserver = Observer<File> {
        // Only a non-null archive starts delivery, so a null emission leaves the overlay as it is.
        if (it != null) {
            // Delivery runs in a coroutine because exportOnFile is a suspend function.
            launch {
                processingOverlay.visibility = View.GONE
                when (exportType) {
                    ExportType.FILE ->
                        exportOnFile(it)
                    ExportType.EMAIL ->
                        emailer.sendEmail(it)
                    else -> Unit
                }
            }
        }
    }

    private val downloadCompleteObserver = Observer<File> {
        notificationDelegate?.show(it)
    }

    private val writeExternalPermissionObserver =
        Observer<PermissionStatus?> {
            // With a plain denial the permission is requested at once; with CAN_ASK_PERMISSION a
            // non-cancelable rationale dialog is shown first, so its OK button, which makes the
            // same request, is the only way out.
            when (it) {
                PermissionStatus.PERMISSION_DENIED -> {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        WRITE_EXTERNAL_REQUEST_CODE
                    )
                }
                PermissionStatus.CAN_ASK_PERMISSION -> {
                    AlertDialog.Builder(this, R.style.SKResultAlert)
                        .setCancelable(false)
                        .setTitle(R.string.write_external_permission)
                        .setMessage(R.string.write_external_permission_rationale)
                        .setPositiveButton(R.string.location_ok) { _, _ ->
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                WRITE_EXTERNAL_REQUEST_CODE
                            )
                        }
                        .show()
                }
                else -> tag
            }
        }

    /**
     * Layout resource that the base class inflates for this screen.
     */
    override val layout: Int get() = R.layout.activity_export

    override fun handleExtras(bundle: Bundle) {
        // Bundle.getString returns null when the extra is absent, which leaves the rationale link
        // inactive.
        privacyPolicyURL = bundle.getString(EXTRA_PRIVACY_POLICY_URL)
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        AnalyticsManager.screenEvent(this, SCREEN_NAME)
        toolbar = findViewById(R.id.tb_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        // The built-in title is hidden and the text is shown in the custom toolbarTitle view
        // instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.title = getString(R.string.data_export_title)
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar?.correctFont("fonts/Roboto-Medium.ttf")
        notificationDelegate = NotificationDelegate(this)
        toolbarTitle?.text = getString(R.string.data_export_title)
        // The screen opens with "export all" checked, and the total count is fetched so that
        // allCountObserver can show it on that row.
        exportAllCheckView.bindCheckStatus(true)
        launch {
            model.fetchAllCount()
        }
    }

    override fun initialiseListeners() {
        // Hands the current permission status to the model, which then reaches
        // writeExternalPermissionObserver through writeExternalPermissionStatus.
        model.checkWriteExternalPermission(writeExternalStoragePermissionStatus())
        exportAllCheckView.listener = this
        exportRangeCheckView.listener = this
        startDateTextView.listener = this
        endDateTextView.listener = this

        // Maps the checked radio id onto exportType; any other id leaves the current type
        // unchanged.
        exportTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == exportFileRadioButton.id) {
                exportType = ExportType.FILE
            } else if (checkedId == exportEmailRadioButton.id) {
                exportType = ExportType.EMAIL
            }
        }

        // The overlay appears before fetching and is hidden again in archiveObserver. "All"
        // fetches every result, while the range option passes the stored dates; both request
        // ExportFileFormat.BOTH.
        exportButton.setOnClickListener {
            launch {
                processingOverlay.visibility = View.VISIBLE
                if (exportAllCheckView.isChecked() == true) {
                    model.fetchExportableResults(ExportFileFormat.BOTH)
                } else if (exportRangeCheckView.isChecked() == true) {
                    model.fetchExportableResults(ExportFileFormat.BOTH, startDate, endDate)
                }
            }
        }

        dataExportRationale.setOnClickListener {
            privacyPolicyURL?.let { url ->
                WebActivity.navigateToWebActivity(
                    this,
                    1,
                    resources.getString(R.string.privacy_policy),
                    url
                )
                AnalyticsManager.privacyPolicySeen()
            }
        }
    }

    /**
     * Stores the date for whichever picker fired, then validates once both are set. For example,
     * start 10 March and end 5 March shows the error text in the error colour and disables export.
     * Start 1 March and end 10 March fetches the range count and enables export, and equal dates
     * also pass because isAfter is false.
     */
    override fun onDateSelected(view: DatePickerView, dateTime: DateTime) {
        when (view.id) {
            startDateTextView.id -> startDate = dateTime
            endDateTextView.id -> endDate = dateTime
        }

        if (startDate != null && endDate != null) {
            if (startDate!!.isAfter(endDate!!)) {
                rangeCountTextView.text = getString(R.string.incorrect_date_order)
                rangeCountTextView.setTextColor(ContextCompat.getColor(this, R.color.error_color))
                toggleExportButton(false)
            } else {
                // The colour reset and the button enable only run after fetchRangeCount returns;
                // the count text itself arrives through rangeCountObserver.
                launch {
                    model.fetchRangeCount(startDate, endDate)
                    rangeCountTextView.setTextColor(
                        ContextCompat.getColor(
                            this@ExportActivity,
                            R.color.title_color
                        )
                    )
                    toggleExportButton(true)
                }
            }
        }
    }

    /**
     * Keeps the two check rows mutually exclusive. Choosing the range row enables export only for
     * a complete, ordered range, so with just a start date set the button stays disabled.
     */
    override fun onExportTypeSelected(view: View) {
        if (view == exportAllCheckView) {
            exportRangeCheckView.bindCheckStatus(false)
            toggleRange(false)
            toggleExportButton(true)
        } else if (view == exportRangeCheckView) {
            exportAllCheckView.bindCheckStatus(false)
            toggleRange(true)
            toggleExportButton(
                startDate != null && endDate != null &&
                        (startDate!!.isBefore(endDate!!) || startDate == endDate!!)
            )
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so updates only arrive while it is
     * active.
     */
    override fun initialiseObservers() {
        model.writeExternalPermissionStatus.observe(this, writeExternalPermissionObserver)
        model.allResultCount.observe(this, allCountObserver)
        model.rangeResultCount.observe(this, rangeCountObserver)
        model.archive.observe(this, archiveObserver)
        model.uri.observe(this, downloadCompleteObserver)
    }

    /**
     * The observers were registered with this activity as lifecycle owner, so LiveData drops them
     * itself when it is destroyed.
     */
    override fun disposeObservers() {
        // no-op
    }

    /**
     * The dependencies are built on every call, but ViewModelProvider returns the existing
     * ExportViewModel for this activity when one exists, so the factory is only used to create the
     * first one.
     */
    override fun initialiseViewModel() {
        val repository = ResultRepository((application as BaseApplication).database)
        val delegate = EntityMapper((application as BaseApplication).sdk.deviceState, Gson())
        val exportor = FileExportInteractor(delegate, externalCacheDir)
        val downloader = DownloadFileInteractor(this)
        model = ViewModelProvider(
            this,
            ExportViewModelFactory(
                repository = repository,
                exportInteractor = exportor,
                downloadFileInteractor = downloader
            )
        ).get(ExportViewModel::class.java)
    }

    /**
     * The outcome is judged by re-reading the actual permission status rather than grantResults.
     * If it is still denied and no rationale is due, for example after "don't ask again", a
     * Settings snackbar is shown; otherwise the rationale dialog offers a new request. When
     * granted, the new status goes to the model, and other request codes are passed to the base
     * class.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == WRITE_EXTERNAL_REQUEST_CODE) {
            if (writeExternalStoragePermissionStatus() == PermissionStatus.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    showPermissionSnackBar()
                } else {
                    AlertDialog.Builder(this, R.style.SKResultAlert)
                        .setCancelable(false)
                        .setTitle(R.string.write_external_permission)
                        .setMessage(R.string.write_external_permission_rationale)
                        .setPositiveButton(R.string.location_ok) { _, _ ->
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                WRITE_EXTERNAL_REQUEST_CODE
                            )
                        }
                        .show()
                }
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                model.checkWriteExternalPermission(writeExternalStoragePermissionStatus())
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The snackbar is indefinite, so it stays until its action is used or another snackbar
     * replaces it. The action opens this app's system details screen through a "package:" URI.
     */
    private fun showPermissionSnackBar() {
        val snackBar = Snackbar.make(rootContainer, R.string.write_external_permission_snack, Snackbar.LENGTH_INDEFINITE)
        snackBar.setActionTextColor(
            ContextCompat.getColor(this, android.R.color.holo_red_light)
        )
        snackBar.setAction("Settings") {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        snackBar.show()
    }

    /**
     * Besides disabling clicks and focus, the button is drawn at half opacity so the disabled
     * state is visible.
     */
    private fun toggleExportButton(status: Boolean) {
        exportButton.run {
            isEnabled = status
            isClickable = status
            isFocusable = status
            alpha = if (status) 1f else 0.5f
        }
    }

    /**
     * Enables or disables all range widgets together, including the count text, whenever the
     * selected check row changes.
     */
    private fun toggleRange(status: Boolean) {
        startDateLabelTextView.isEnabled = status
        startDateTextView.isEnabled = status
        startDateDivider.isEnabled = status
        endDateLabelTextView.isEnabled = status
        endDateTextView.isEnabled = status
        endDateDivider.isEnabled = status
        rangeCountTextView.isEnabled = status
    }

    /**
     * A download only starts with write permission granted; otherwise the Settings snackbar is
     * shown and the archive is not saved. A finished download comes back through model.uri to
     * downloadCompleteObserver.
     */
    private suspend fun exportOnFile(file: File) {
        if (writeExternalStoragePermissionStatus() == PermissionStatus.PERMISSION_GRANTED) {
            model.downloadArchive(file)
        } else {
            showPermissionSnackBar()
        }
    }

    companion object {
        private const val SCREEN_NAME = "screen-data-export"
        /**
         * Request code sent with every write-storage request and matched in
         * onRequestPermissionsResult.
         */
        private const val WRITE_EXTERNAL_REQUEST_CODE = 1900

        /**
         * Public key under which callers put the privacy policy URL read in handleExtras.
         */
        const val EXTRA_PRIVACY_POLICY_URL = "EXTRA_PRIVACY_POLICY_URL"
    }
}
