/*
 * Hosts ScreenNavigatorImpl in a minimal BaseActivity with two empty BaseFragment subclasses and
 * checks its back-stack rules. Pushing adds an entry over the root and hands over the arguments,
 * popping goes back but stops at the root, and setting a root clears what was pushed. The
 * FragmentManager is inspected only after idling the main looper, which runs the pending
 * transactions.
 */
package com.calvevik.one.core.navigation

import android.os.Bundle
import android.os.Looper

import androidx.lifecycle.ViewModel

import com.calvevik.one.core.R
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.BaseFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenNavigatorImplTest {

    /**
     * Reuses the onboarding layout only for its fragment_container, the view the navigator places
     * fragments in.
     */
    class HostActivity : BaseActivity() {
        override val layout: Int = R.layout.activity_onboarding
        override fun fragmentContainerRes(): Int = R.id.fragment_container

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, which inflates the layout. The navigator is
            // assigned there too, so it is in place for the rest of the activity's creation.
            setTheme(R.style.AppTheme)
            screenNavigator = ScreenNavigatorImpl()
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Both fragments only supply a layout; plain ViewModel is enough as the type argument.
     */
    class FirstFragment : BaseFragment<ViewModel>() {
        override val layout: Int = R.layout.list_item_result_title
    }

    class SecondFragment : BaseFragment<ViewModel>() {
        override val layout: Int = R.layout.list_item_result_title
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pushesOverTheRootAndPopsBackButNeverPastIt() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navigator = activity.screenNavigator
        val fm = activity.supportFragmentManager

        // animate = false, so no transition is involved.
        navigator.setRootFragment(FirstFragment(), animate = false)
        idle()
        val second = SecondFragment()
        // The bundle passed here must reach the fragment as its arguments.
        navigator.pushFragment(second, Bundle().apply { putString("key", "value") })
        idle()

        assertTrue(fm.findFragmentById(R.id.fragment_container) is SecondFragment)
        assertEquals("value", second.requireArguments().getString("key"))
        // Two entries: the root itself counts as one back-stack entry, and the pushed fragment is
        // the second.
        assertEquals(2, fm.backStackEntryCount)

        navigator.popFragment()
        idle()
        assertTrue(fm.findFragmentById(R.id.fragment_container) is FirstFragment)

        // The root stays: popping with one entry left does nothing.
        navigator.popFragment()
        idle()
        // The second pop left the count at one, so the root was kept.
        assertEquals(1, fm.backStackEntryCount)
    }

    @Test
    fun setRootFragmentClearsTheBackStack() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navigator = activity.screenNavigator

        // Two pushes with no root set, both committed by the single idle below.
        navigator.pushFragment(FirstFragment())
        navigator.pushFragment(SecondFragment())
        idle()
        navigator.setRootFragment(FirstFragment())
        idle()

        // Only the new root's entry remains, so everything pushed before it was cleared.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is FirstFragment)
    }
}
