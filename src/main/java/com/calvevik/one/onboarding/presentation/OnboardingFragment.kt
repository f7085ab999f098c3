/*
 * Shows the onboarding pages in a swipeable pager with a dots indicator and Skip and Next buttons,
 * and reports the user's exit to a host that implements OnboardingFragmentListener. The host is
 * captured in onAttach and the adapter is created in initialiseViews, and the button handlers read
 * both the pager position and that adapter's count. When the host is OnboardingActivity, the
 * fragment's fake toolbar is hidden, since that activity supplies a real one.
 */
package com.calvevik.one.onboarding.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.TextUtilsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.onboarding.R
import com.calvevik.one.onboarding.factory.OnboardingViewModelFactory
import com.calvevik.one.onboarding.presentation.adapter.OnboardingPagerAdapter
import com.calvevik.one.onboarding.presentation.transformer.ZoomOutPageTransformer
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import java.util.Locale

class OnboardingFragment : BaseFragment<OnboardingViewModel>() {

    interface OnboardingFragmentListener {
        fun onNextClicked()
        fun onSkipClicked()
    }

    private val layoutId = R.layout.fragment_onboarding
    override val layout: Int get() = layoutId

    override fun initialiseViewModel() {
        model = ViewModelProvider(this, OnboardingViewModelFactory()).get(OnboardingViewModel::class.java)
    }

    /**
     * Each view is looked up lazily from the fragment's root view on first use, so none may be
     * touched before the fragment's view exists.
     */
    private val fakeToolbar: View? by lazy { view!!.findViewById<View>(R.id.fake_toolbar) }
    private val fakeToolbarShadow: View? by lazy { view!!.findViewById<View>(R.id.fake_toolbar_shadow) }
    private val pager: ViewPager? by lazy { view!!.findViewById<ViewPager>(R.id.content_pager) }
    private val indicator: WormDotsIndicator? by lazy { view!!.findViewById<WormDotsIndicator>(R.id.dots_indicator) }
    private val buttonSkip: TextView? by lazy { view!!.findViewById<TextView>(R.id.tv_skip) }
    private val buttonNext: TextView? by lazy { view!!.findViewById<TextView>(R.id.tv_next) }

    private lateinit var adapter: OnboardingPagerAdapter
    private lateinit var listener: OnboardingFragmentListener

    override fun initialiseArguments() {
    }

    override fun initialiseViews() {
        adapter = OnboardingPagerAdapter(context)
        pager?.adapter = adapter
        pager?.setPageTransformer(false, ZoomOutPageTransformer())
        pager?.let { indicator?.setViewPager(it) }

        // The dots indicator is hidden for right-to-left layouts
        when (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
            View.LAYOUT_DIRECTION_LTR -> indicator?.visibility = View.VISIBLE
            // INVISIBLE, unlike GONE, keeps the indicator's space, so the layout does not shift.
            View.LAYOUT_DIRECTION_RTL -> indicator?.visibility = View.INVISIBLE
        }
    }

    override fun initialiseListeners() {

        buttonSkip?.setOnClickListener {
            listener.onSkipClicked()
        }

        buttonNext?.setOnClickListener {
            // Next moves one page right until the last page; for example, with a count of 3, pages
            // 0 and 1 scroll forward and only page 2 calls onNextClicked.
            if (pager?.currentItem != adapter.count - 1)
                pager?.arrowScroll(View.FOCUS_RIGHT)
            else
                listener.onNextClicked()
        }

    }

    override fun initialiseObservers() {
    }

    override fun disposeObservers() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity is OnboardingActivity) {
            fakeToolbar?.visibility = View.GONE
            fakeToolbarShadow?.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener is assigned only when the host implements the interface; with any other host it
        // stays uninitialised.
        if (context is OnboardingFragmentListener) {
            listener = context
        }
    }

    companion object {
        @JvmStatic
        fun create(): OnboardingFragment {
            // create attaches an empty arguments Bundle, and initialiseArguments reads nothing
            // from it.
            val args = Bundle()
            val fragment = OnboardingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
