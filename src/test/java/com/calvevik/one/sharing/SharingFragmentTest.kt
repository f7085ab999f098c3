/*
 * Hosts SharingFragment in a bare FragmentActivity and clicks share. The test then checks two
 * effects: a chooser intent whose text is the configured share_url prefix plus a Base64 payload
 * that begins with the create arguments, and a GET to StandInServer's social-sharing path.
 */
package com.calvevik.one.sharing

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calvevik.one.sharing.presentation.SharingFragment
import com.calvevik.stub.server.StandInServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Share on a result hands the result's share link to a chooser and asks the analytics API
 * (the stand-in) for the share image.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SharingFragmentTest {

    /**
     * Started for each test instance; its requests list is polled at the end of the test.
     */
    private val server = StandInServer.start()

    @Test
    fun shareOpensTheChooserWithTheResultLink() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("share_url" to "https://share.example/r/"))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SharingFragment.create(229, "T-7", "2026-12-17"))
            .commitNow()

        host.findViewById<TextView>(R.id.share_button).performClick()
        // Runs the queued main-looper work so the click's chooser launch is recorded on the host.
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Strips the configured prefix and the fixed query suffix, leaving only the Base64
        // payload.
        val payload = text.removePrefix("https://share.example/r/").removeSuffix("?navbar=false")
        assertTrue(String(Base64.decode(payload, Base64.DEFAULT)).startsWith("T-7;2026-12-17;229;"))
        val until = System.currentTimeMillis() + 5_000
        // The image request can arrive after the click returns, so the request log is polled every
        // 20 ms for up to five seconds.
        while (server.requests.none { it.contains("/social-sharing/tests/") } && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(server.requests.any { it.startsWith("GET /social-sharing/tests/") })
    }
}
