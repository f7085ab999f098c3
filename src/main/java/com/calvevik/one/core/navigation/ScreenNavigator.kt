/*
 * Interface for fragment navigation. init takes a BaseActivity and a container resource id, and
 * pushFragment and setRootFragment default to a null Bundle with animation on.
 */
package com.calvevik.one.core.navigation

import android.os.Bundle

import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.BaseFragment

interface ScreenNavigator {

    fun init(activity: BaseActivity, containerIdRes: Int)

    fun popFragment()

    fun popToRoot()

    fun pushFragment(fragment: BaseFragment<*>, args: Bundle? = null, animate: Boolean = true)

    fun setRootFragment(rootFragment: BaseFragment<*>, args: Bundle? = null, animate: Boolean = true)
}
