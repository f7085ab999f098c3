package com.calvevik.one.result.details.presentation

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calvevik.android.awaitOnMain
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.result.details.R
import com.calvevik.one.results.LegacyScreensApp
import com.calvevik.one.sharing.presentation.SharingFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The details of a submitted result with sharing and server distance switched on remotely and
 * coarse location granted: the sharing panel shows, and the stored server reads with its distance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LegacyScreensApp::class)
class ResultDetailsActivityTest {

    @Test
    fun aSubmittedResultShowsSharingAndItsServerDistance() {
        Locale.setDefault(Locale.UK)
        val app = RuntimeEnvironment.getApplication() as LegacyScreensApp
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("include_social_sharing" to true, "display_server_distance" to true))
        val id = runBlocking(Dispatchers.IO) {
            app.database.resultDao().insert(ResultEntity(localDatetime = "2024-05-01T12:00:00+02:00", utcDatetime = "2024-05-01T10:00:00Z",
                connectionType = "WIFI", connectionName = "home", serverId = "4711", server = ":::London:::12.5"))
        }

        val intent = Intent(app, ResultDetailsActivity::class.java).putExtra("extra::result::id", id)
        val details = Robolectric.buildActivity(ResultDetailsActivity::class.java, intent).setup().get()
        val server = details.findViewById<TextView>(R.id.tv_server_name)
        awaitOnMain(5_000) { server.text.isNotEmpty() }

        assertEquals("London (12.5 km)", server.text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.sharing_fragment_container).visibility)
        assertTrue(details.supportFragmentManager.findFragmentByTag("SharingFragment") is SharingFragment)
    }
}
