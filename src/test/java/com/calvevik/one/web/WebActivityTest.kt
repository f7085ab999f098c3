/*
 * Builds WebActivity with the reports content extras and uses Robolectric shadows to check two
 * things. The page URL must be loaded into the web view. Of a zip and a PDF offered to the web
 * view's download listener, only the PDF may become a DownloadManager request.
 */
package com.calvevik.one.web

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.calvevik.one.web.presentation.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A drawer page opens its URL in the web view; a linked PDF goes to the download manager,
 * any other file type is left alone.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun thePageLoadsAndOnlyAPdfIsDownloaded() {
        val page = "https://127.0.0.1/reports"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra(WebActivity.EXTRA_CONTENT_INDEX, WebActivity.CONTENT_INDEX_REPORTS)
            .putExtra(WebActivity.EXTRA_CONTENT_TITLE, "Reports")
            .putExtra(WebActivity.EXTRA_CONTENT_URL, page)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.generic_web_view)
        // lastLoadedUrl is the last URL the shadow saw loaded, so the extra's URL is loaded
        // unchanged.
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        val listener = shadowOf(webView).downloadListener
        // The zip is offered first; a request count of 1 afterwards shows it produced no request.
        listener.onDownloadStart("$page/annual.zip", "agent", "", "application/zip", 10L)
        listener.onDownloadStart("$page/annual.pdf", "agent", "", "application/pdf", 10L)

        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        // The single request is the PDF, carrying its full URL.
        assertEquals("$page/annual.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
