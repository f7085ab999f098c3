package com.calvevik.one.presentation.main2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calvevik.one.R
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Runs the main looper for [millis] of wall time, so background work can post back to it. */
fun settle(millis: Long = 1_000) {
    val end = System.currentTimeMillis() + millis
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}

/** Settles until [done] holds, for up to thirty seconds (the machine may be busy with parallel forks). */
fun settleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    do settle(200) while (!done() && System.currentTimeMillis() < end)
}

/** The page MainActivity2's navigator shows. */
fun FragmentActivity.page(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

/** Waits until the page shown is [name], asserts that it is and returns its view. */
fun FragmentActivity.awaitPage(name: String): View {
    settleUntil { page()?.javaClass?.simpleName == name }
    assertEquals(name, page()?.javaClass?.simpleName)
    return page()!!.requireView()
}

/** The texts of [view] and every view under it. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
