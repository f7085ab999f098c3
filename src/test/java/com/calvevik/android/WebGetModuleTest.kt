package com.calvevik.android

import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browsing through WebGetModule: the page and its resources are fetched from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebGetModuleTest {

    private val server = StandInServer.start()

    @Test
    fun browsingLoadsThePageAndItsResources() {
        val pages = server.pagesServed()
        // The shipped schedule's timeouts, in milliseconds as the app's callers pass them.
        val properties = WebGetModule.properties(connectionTimeout = 30_000, transferTimeout = 30_000)
        val events = WebGetModule.instance.browsing(properties).runOnce(60)

        assertEquals("complete", events.outcome)
        val result = events.result as WebBrowsingResult
        assertEquals(1, result.success)
        assertEquals(pages + 1, server.pagesServed())
        // The page's resources are part of the bytes moved.
        val resources = server.settings.pageResources.toLong() * server.settings.resourceBytes
        assertTrue("bytes ${result.bytesTransferred}", result.bytesTransferred!! > resources)
        assertTrue(result.timeToFirstByte!! <= result.timeToPageLoad!!)
    }
}
