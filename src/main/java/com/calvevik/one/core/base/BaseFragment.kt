/*
 * Base for screens that hold a ViewModel of type VM and run setup through fixed lifecycle hooks.
 * Arguments and the view model are set up in onCreate, observers in onCreateView, and views and
 * listeners in onViewCreated. Rx subscriptions from subscriptions() are collected per view and
 * disposed in onDestroyView, while a main-thread coroutine scope lasts from onCreate to onDestroy.
 * Each resume reports the screen to analytics when viewName is set, and the other methods forward
 * requests to the hosting BaseActivity or change the activity window.
 */
package com.calvevik.one.core.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.google.android.material.snackbar.Snackbar
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.analytics.AnalyticsHelper
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.analytics.model.Screen

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseFragment<VM : ViewModel> : Fragment(), CoroutineScope {

    /**
     * Read only by trackScreen when viewName is non-null, so it must be assigned before
     * the first onResume in that case.
     */
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * Only subclasses can assign it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: VM
        protected set
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView, and is null
     * otherwise.
     */
    protected var root: View? = null
    /**
     * A new container replaces this one in each onViewCreated and is disposed in onDestroyView, so
     * subscriptions last as long as the view, not the fragment.
     */
    protected var disposables: CompositeDisposable? = null
        private set
    @get:LayoutRes
    protected abstract val layout: Int

    open val viewName: AnalyticsScreenName? = null

    private lateinit var job: Job

    /**
     * Valid only after onCreate creates job, and reading it earlier throws. Cancelling job in
     * onDestroy cancels every coroutine launched from this scope, and those coroutines run on the
     * main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    open fun subscriptions(): Array<Disposable> {
        return arrayOf()
    }

    open fun disposeObservers() {}

    open fun initialiseViewModel() {}
    open fun initialiseArguments() {}
    open fun initialiseObservers() {}
    open fun initialiseViews() {}
    open fun initialiseListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        initialiseArguments()
        initialiseViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(layout, container, false)
        initialiseObservers()
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeObservers()
        job.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        root = null
        disposables?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not just the first; nothing is sent when viewName is null.
        trackScreen(viewName, this::class.java.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables = CompositeDisposable().also {
            it.addAll(*subscriptions())
        }
        initialiseViews()
        initialiseListeners()
    }

    /**
     * Each forwarding method casts the host to BaseActivity, so the fragment must be attached to a
     * BaseActivity, and any other host or a detached fragment makes the cast throw.
     */
    open fun cancelConnectionChangedBroadcast() {
        (activity as BaseActivity).cancelConnectionChangedBroadcast()
    }

    open fun completeModule() {
        (activity as BaseActivity).completeModule()
    }

    open fun handleLoading(loading: Boolean) {
        with(activity as BaseActivity) {
            if (loading) showLoading() else hideLoading()
        }
    }

    /**
     * Uses the fully-qualified class name, so every instance of the same subclass gets the same
     * tag.
     */
    fun getFragmentTag(): String {
        return javaClass.name
    }

    protected fun hideSoftKeyboard() {
        // The window token comes from the focused view, so with nothing focused there is nothing
        // to hide.
        if (activity?.currentFocus == null) return
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    open fun launchModule(module: Module) {
        (activity as BaseActivity).launchModule(module)
    }

    open fun registerConnectionChangedBroadcast() {
        (activity as BaseActivity).registerConnectionChangedBroadcast()
    }

    open fun requireNavigation(requireNavigation: Boolean? = true) {
        (activity as BaseActivity).requireNavigation(requireNavigation)
    }

    open fun requireToolbar(
        requireToolbar: Boolean? = false,
        requireBack: Boolean? = false,
        toolbarTitle: Int? = null
    ) {
        (activity as BaseActivity).requireToolbar(requireToolbar, requireBack, toolbarTitle)
    }

    open fun selectBottomNavItem(item: Int) {
        (activity as BaseActivity).selectBottomNavItem(item)
    }

    fun setFullScreen(fullScreen: Boolean) {
        // Below API 23 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fullScreen) {
                activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                activity?.window?.statusBarColor = Color.TRANSPARENT
            } else {
                // Restores a white status bar, and the light-status-bar flag makes its icons dark
                // so they stay visible on it.
                activity?.window?.decorView?.systemUiVisibility = 0
                activity?.window?.statusBarColor = Color.WHITE
                activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    open fun setOnboardingGate(gate: OnboardingGate) {
        (activity as BaseActivity).setOnboardingGate(gate)
    }

    protected fun showErrorMessage(@StringRes errorRes: Int) {
        // requireView throws IllegalStateException if the fragment has no view, which is the case
        // before onCreateView or after onDestroyView.
        Snackbar.make(requireView(), errorRes, Snackbar.LENGTH_LONG).show()
    }

    protected fun trackScreen(analyticsScreenName: AnalyticsScreenName?, className: String? = null) {
        // A null screen name sends nothing, and className stays null unless the caller passes it.
        analyticsScreenName?.let {
            analyticsHelper.trackScreen(
                Screen(
                    it.name,
                    className
                )
            )
        }
    }
}
