/*
 * Shows one web page, given by URL and title in the launching intent, inside a WebView with a
 * toolbar, a progress bar and in-view link handling. PDF links the page offers for download are
 * queued with the system DownloadManager, but only once write-external-storage permission is
 * granted. When permission is missing, the download URL is kept in downloadRequestUrl, the status
 * goes to WebViewModel, and the observer on its writeExternalPermissionStatus either asks for
 * permission or hands the kept URL back to the web view. The permission result comes back through
 * onRequestPermissionsResult, which feeds the new status to the model again.
 */
package com.calvevik.one.web.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.ext.correctFont
import com.calvevik.one.core.ext.writeExternalStoragePermissionStatus
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.web.R
import com.calvevik.one.web.factory.WebViewModelFactory

@SuppressLint("Registered")
class WebActivity: BaseActivity(), IFeature {

    /**
     * Views are looked up lazily, on first access. If one is first read before the layout is set,
     * lazy caches the null result for the life of the activity.
     */
    private val rootContainer: ConstraintLayout? by lazy {
        findViewById<ConstraintLayout>(R.id.root_container)
    }

    private val webView: WebView? by lazy {
        findViewById<WebView>(R.id.generic_web_view)
    }

    private val progress: ProgressBar? by lazy {
        findViewById<ProgressBar>(R.id.web_progress)
    }

    /**
     * Lateinit, so initialiseViewModel must run before initialiseObservers and before any download
     * callback, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var model: WebViewModel

    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null

    private var contentIndex: Int? = null
    private var windowTitle: String? = null
    private var contentUrl: String? = null
    /**
     * Download URL held while permission is being requested, so it can be retried once the status
     * changes.
     */
    private var downloadRequestUrl: String? = null

    override val layout: Int = R.layout.activity_web

    /**
     * A denied status requests permission at once, while CAN_ASK_PERMISSION first shows a
     * non-cancelable rationale dialog. Every other status, granted included, reloads the held
     * download URL, if any, in the web view.
     */
    private fun writeExternalPermissionObserver() = Observer<PermissionStatus> { status ->
        when (status) {
            PermissionStatus.PERMISSION_DENIED -> ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_EXTERNAL_REQUEST_CODE
            )
            PermissionStatus.CAN_ASK_PERMISSION -> AlertDialog.Builder(this, R.style.SKResultAlert)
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
            else -> { downloadRequestUrl?.let{url -> webView?.loadUrl(url)} }
        }
    }

    /**
     * A missing index reads as 0, which matches CONTENT_INDEX_CONTACT. A missing title or URL
     * stays null, so no toolbar text is set and no page is loaded.
     */
    override fun handleExtras(bundle: Bundle) {
        with(bundle) {
            contentIndex = getInt(EXTRA_CONTENT_INDEX)
            windowTitle = getString(EXTRA_CONTENT_TITLE)
            contentUrl = getString(EXTRA_CONTENT_URL)
        }
    }

    override fun initialiseListeners() {
        // Only downloads whose URL ends in ".pdf" (any case, so "report.PDF" passes) and whose
        // MIME type is exactly "application/pdf" are enqueued. Any other download is silently
        // ignored.
        webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->

            // If permission isn't granted, ask for it then download the pdf when it is
            if (writeExternalStoragePermissionStatus() != PermissionStatus.PERMISSION_GRANTED) {
                // Keep the URL before asking, so the observer can retry it after the user answers.
                downloadRequestUrl = url
                model.checkWriteExternalPermission(writeExternalStoragePermissionStatus())
                return@setDownloadListener
            }

            if (url.endsWith(".pdf", ignoreCase = true) && mimetype == "application/pdf") {
                // Builds the file name from the Content-Disposition header when present, otherwise
                // from the URL. It is used both as the saved file name in Downloads and as the
                // notification title.
                val title = URLUtil.guessFileName(url, contentDisposition, mimetype)

                val request = DownloadManager.Request(Uri.parse(url))
                request.allowScanningByMediaScanner()
                request.setMimeType(mimetype)
                // Passes on the web view's user agent, so the server sees the same client that
                // offered the link.
                request.addRequestHeader("User-Agent", userAgent)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
                request.setTitle(title)

                val dm: DownloadManager =
                    getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)

                Toast.makeText(
                    applicationContext,
                    "Downloading $title",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Registers against this activity's lifecycle, so updates arrive only while it is at least
     * started and stop when it is destroyed.
     */
    override fun initialiseObservers() =
        model.writeExternalPermissionStatus.observe(this, writeExternalPermissionObserver())

    /**
     * ViewModelProvider returns the same WebViewModel across configuration changes, so the factory
     * only runs when none exists yet for this activity.
     */
    override fun initialiseViewModel() {
        val factory = WebViewModelFactory()
        model = ViewModelProvider(this, factory).get(WebViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initialiseViews(savedInstanceState: Bundle?) {

        // The casts throw if either view is missing from the layout, unlike the nullable lazy
        // lookups above.
        toolbar = findViewById(R.id.tb_toolbar) as Toolbar
        toolbarTitle = findViewById(R.id.toolbar_title) as TextView

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.setTitle(windowTitle)
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        // Only runs when the toolbar was found.
        toolbar?.let { it.correctFont("fonts/Roboto-Medium.ttf") }

        toolbarTitle?.text = windowTitle

        val settings = webView?.settings
        settings?.javaScriptEnabled = true
        settings?.domStorageEnabled = true
        settings?.loadsImagesAutomatically = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.allowFileAccess = false
        settings?.allowFileAccessFromFileURLs = true
        settings?.allowContentAccess = false
        settings?.setSupportZoom(false)
        settings?.builtInZoomControls = false

        // offscreenPreRaster exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && settings != null) {
            settings.offscreenPreRaster = true
        }

        // Sets the Web Client to ensure that clicking links from the site, doesn't
        // open up an external browser for that link
        webView?.webViewClient = GenericWebClient()
        webView?.webChromeClient = GenericWebChromeClient()

        // Nothing loads when no URL was passed in the intent.
        contentUrl?.let {
            webView?.loadUrl(it)
        }

        // Each known content index logs its own analytics screen event. Any other index logs
        // nothing.
        when(contentIndex) {
            CONTENT_INDEX_CONTACT -> AnalyticsManager.screenEvent(this, "screen-web-contact")
            CONTENT_INDEX_PRIVACY -> AnalyticsManager.screenEvent(this, "screen-web-privacy")
            CONTENT_INDEX_ABOUT -> AnalyticsManager.screenEvent(this, "screen-web-about")
            CONTENT_INDEX_REPORTS -> AnalyticsManager.screenEvent(this, "screen-web-reports")
            CONTENT_INDEX_COMPLAINT -> AnalyticsManager.screenEvent(this, "screen-web-complaint")
        }
    }

    /**
     * Back first walks the web view's own history, and leaves the activity only when there is no
     * earlier page or no web view.
     */
    override fun onBackPressed() =
            webView?.let {
                if (it.canGoBack()) {
                    it.goBack()
                } else {
                    super.onBackPressed()
                }
            } ?: super.onBackPressed()


    /**
     * Nothing to remove here.
     */
    override fun disposeObservers() { }

    /**
     * Answers only the write-external request code and passes any other code to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == WRITE_EXTERNAL_REQUEST_CODE) {
                // Still denied and the system says no rationale should be shown: a persistent
                // snackbar then offers a "Settings" action opening this app's details screen,
                // since a new request would not prompt. Otherwise the rationale dialog asks again.
                if (writeExternalStoragePermissionStatus() == PermissionStatus.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        rootContainer?.let {
                            Snackbar
                                .make(it, R.string.write_external_permission_snack, BaseTransientBottomBar.LENGTH_INDEFINITE)
                                .setAction("Settings") {
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri = Uri.fromParts("package", packageName, null)
                                    intent.data = uri
                                    startActivity(intent)
                                }
                                .show()
                        }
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
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // The return keeps a denied status from reaching the model, so no retry is
                    // attempted.
                    return
                }
                // Any non-denied status is passed to the model. The observer then hands the held
                // download URL back to the web view.
                model.checkWriteExternalPermission(writeExternalStoragePermissionStatus())
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The progress bar becomes visible on every progress report and hides when a load reaches 100.
     */
    private inner class GenericWebChromeClient: WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            progress?.visibility = View.VISIBLE
            progress?.progress = newProgress
            if (newProgress == 100) {
                progress?.visibility = View.GONE
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Every navigation request is loaded into this same web view. Returning true tells the WebView
     * the request was handled, so no external browser opens.
     */
    private inner class GenericWebClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString());
            return true
        }
    }

    companion object {

        private const val SCREEN_NAME = "screen-web"
        /**
         * Intent extra keys written by navigateToWebActivity and read back in handleExtras.
         */
        const val EXTRA_CONTENT_INDEX = "extra::content::index"
        const val EXTRA_CONTENT_TITLE = "extra::content::title"
        const val EXTRA_CONTENT_URL = "extra::content::url"
        /**
         * Content index values that initialiseViews maps to analytics screen events.
         */
        const val CONTENT_INDEX_CONTACT = 0
        const val CONTENT_INDEX_PRIVACY = 1
        const val CONTENT_INDEX_ABOUT = 2
        const val CONTENT_INDEX_REPORTS = 3
        const val CONTENT_INDEX_COMPLAINT = 4

        /**
         * Request code that marks this activity's storage permission request in
         * onRequestPermissionsResult.
         */
        private const val WRITE_EXTERNAL_REQUEST_CODE = 1900

        /**
         * msgId is stored as the content index, so it picks the analytics event logged when the
         * page opens.
         */
        fun navigateToWebActivity(activity: Activity, msgId: Int, title: String, url: String) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_INDEX, msgId)
            intent.putExtra(EXTRA_CONTENT_TITLE, title)
            intent.putExtra(EXTRA_CONTENT_URL, url)
            activity.startActivity(intent)
        }
    }
}
