/*
 * Pager adapter that makes each page a plain TextView built in code, with no layout inflation, and
 * uses the view itself as the page key.
 */
package com.calvevik.one.onboarding.presentation.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.calvevik.one.onboarding.R

/**
 * One page per entry of the onboarding_pages string array, each a centred line of text.
 */
class OnboardingPagerAdapter(private val context: Context?) : PagerAdapter() {

    /**
     * A null context gives an empty array, and so a pager with no pages.
     */
    private val pages: Array<String> =
        context?.resources?.getStringArray(R.array.onboarding_pages) ?: emptyArray()

    override fun getCount(): Int = pages.size

    /**
     * instantiateItem returns the page view as its key, so an identity comparison matches each
     * page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = TextView(container.context).apply {
            text = pages[position]
            gravity = Gravity.CENTER
            textSize = 20f
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
