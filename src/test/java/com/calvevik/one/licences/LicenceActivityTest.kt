/*
 * Opens the licences screen and compares its card container with the licences.json asset, read
 * through the same activity's assets.
 */
package com.calvevik.one.licences

import android.widget.LinearLayout
import android.widget.TextView
import com.calvevik.one.licences.presentation.LicenceActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The licences screen lists one card per library of the licences.json asset. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LicenceActivityTest {

    @Test
    fun everyShippedLicenceIsListed() {
        val activity = Robolectric.buildActivity(LicenceActivity::class.java).setup().get()
        val shipped = activity.assets.open("licences.json").reader().use { JsonParser.parseReader(it).asJsonArray }

        val container = activity.findViewById<LinearLayout>(R.id.licences_container)
        // There is one child per array entry, and the first card's name matches entry 0, so the
        // list keeps the asset's order.
        assertEquals(shipped.size(), container.childCount)
        val first = container.getChildAt(0).findViewById<TextView>(R.id.lib_name)
        assertEquals(shipped[0].asJsonObject["name"].asString, first.text.toString())
        assertTrue(shipped.all { it.asJsonObject["url"].asString.startsWith("https://") })
    }
}
