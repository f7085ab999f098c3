/*
 * Swaps BaseFragment screens in one container of a BaseActivity and records each swap on the
 * fragment back stack. init must run before any other call, because every method reads the
 * activity and container id it stores. setRootFragment builds on popToRoot and pushFragment.
 */
package com.calvevik.one.core.navigation

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.calvevik.one.core.R
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.BaseFragment

class ScreenNavigatorImpl : ScreenNavigator {

    /**
     * Using this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: BaseActivity
    private var containerIdRes: Int? = null

    override fun init(activity: BaseActivity, containerIdRes: Int) {
        this.activity = activity
        this.containerIdRes = containerIdRes
    }

    override fun popFragment() {
        // Only pops while two or more entries exist, so the bottom screen is never popped off and
        // the container is not left empty.
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.supportFragmentManager.popBackStack()
        }
    }

    override fun popToRoot() {
        val fm = activity.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun pushFragment(fragment: BaseFragment<*>, args: Bundle?, animate: Boolean) {
        if (args != null) {
            fragment.arguments = args
        }
        activity.supportFragmentManager.beginTransaction().apply {
            if (animate) {
                setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit
                )
            }
            // Throws a NullPointerException if init has not set the container id.
            replace(containerIdRes!!, fragment, fragment.getFragmentTag())
            // The fragment's tag also serves as the back stack entry name.
            addToBackStack(fragment.getFragmentTag())
            setReorderingAllowed(true)
        }.commit()
    }

    override fun setRootFragment(
        rootFragment: BaseFragment<*>,
        args: Bundle?,
        animate: Boolean
    ) {
        // The stack is cleared first, so the root ends up as the only entry (count 1), and
        // popFragment then does nothing on it.
        popToRoot()
        pushFragment(rootFragment, args, animate)
    }
}
