/*
 * Builds OnboardingActivity under Robolectric with a plain Application, then clicks Next once per
 * page. After each click it drains the main looper, so the pager has settled before its position
 * and the activity's finishing flag are read.
 */
package com.calvevik.one.onboarding

import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.calvevik.one.onboarding.presentation.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The onboarding pager walks its pages with Next and the last Next closes the screen. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun nextWalksThePagesAndTheLastOneCloses() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().visible().get()
        // Drains work posted to the main looper during setup, so the pager and its adapter are
        // ready when they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.content_pager)
        val next = activity.findViewById<TextView>(R.id.tv_next)
        val pages = pager.adapter!!.count
        // The page count comes from the onboarding_pages string array, so an entry added there is
        // one more page this test walks.
        assertEquals(activity.resources.getStringArray(R.array.onboarding_pages).size, pages)

        // One click fewer than the page count lands on the last index. With four pages, three
        // clicks reach item 3, and the activity must still be open.
        repeat(pages - 1) {
            next.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(pages - 1, pager.currentItem)
        assertFalse(activity.isFinishing)

        next.performClick()
        assertTrue(activity.isFinishing)
    }
}
