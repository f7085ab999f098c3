/*
 * Serves three pages of ResultsAspectFragment, with position 1 for WIFI, 2 for MOBILE and every
 * other position for ALL. getPageTitle and getItem use the same mapping, so titles match
 * fragments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.calvevik.one.results.presentation.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calvevik.one.core.model.domain.Aspect
import com.calvevik.one.results.presentation.fragment.ResultsAspectFragment

class ResultsAspectAdapter(private val context: Context, manager: FragmentManager) :
    FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * This mapping must stay in line with getItem and getCount, or titles and pages drift apart.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        val resId = when (position) {
            1 -> Aspect.WIFI.titleResId
            2 -> Aspect.MOBILE.titleResId
            else -> Aspect.ALL.titleResId
        }
        return context.resources.getString(resId)
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            1 -> ResultsAspectFragment.create(Aspect.WIFI)
            2 -> ResultsAspectFragment.create(Aspect.MOBILE)
            else -> ResultsAspectFragment.create(Aspect.ALL)
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
