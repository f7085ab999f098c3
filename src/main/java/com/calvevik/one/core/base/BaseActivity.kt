package com.calvevik.one.core.base

import android.os.Build
import android.os.Bundle
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.model.state.permission.PermissionStateStore
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.schedulersProvider.BottomNavigationListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    val tag: String = javaClass.simpleName

    /*
    * Coroutines and RxJava Utilities
    * */
    private lateinit var job: Job
    /**
     * job is only assigned in onCreate, so launching on this scope before then throws. Cancelling
     * job in onDestroy cancels everything launched here.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main
    protected val mainScope: CoroutineScope = MainScope()

    lateinit var permissionStateStore: PermissionStateStore

    /*
    * Core Configuration Components
    * */
    lateinit var screenNavigator: ScreenNavigator

    protected val disposables = CompositeDisposable()
    open fun subscriptions(): Array<Disposable>{
        return emptyArray()
    }

    protected abstract val layout: Int
    open fun fragmentContainerRes(): Int? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // subscriptions() runs once, before the layout and views exist, and everything it returns
        // is disposed together in onDestroy.
        disposables.addAll(*subscriptions())

        job = Job()

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23. Assigning it replaces any other
        // flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= 23) {
            val decor = window.decorView
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        setContentView(layout)
        // Whenever fragmentContainerRes() is non-null, screenNavigator must already be set at this
        // point, or the lateinit read throws.
        fragmentContainerRes()?.let { screenNavigator.init(this, it) }

        // Check for the extras that MIGHT have been sent in
        intent.extras?.let {
            handleExtras(it)
        }

        // The order is view model, then views, then listeners, then observers. Observers attach
        // only after the views they may update exist.
        initialiseViewModel()

        initialiseViews(savedInstanceState)
        initialiseListeners()
        initialiseObservers()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clear the permissionRequestCount
        if (this::permissionStateStore.isInitialized) {
            // The store may never have been set, so the lateinit is checked first. Destroying the
            // activity resets the request count to 0.
            permissionStateStore.putPermissionRequestCount(0)
        }

        disposeObservers()
        disposables.dispose()

        job.cancel()
        mainScope.cancel()
    }

    /**
     * Override this method to initialise the ViewModels
     * */
    open fun initialiseViewModel() {}

    /**
     * Override this method to initialise the view elements
     * */
    open fun initialiseViews(savedInstanceState: Bundle?) {}

    /**
     * Override this method to initialise the view element listeners
     * */
    open fun initialiseListeners() {}

    /**
     * Override this method to initialise any required ViewModel observers
     * */
    open fun initialiseObservers() {}

    /**
     * Override this method to dispose of ViewModel observers
     * */
    open fun disposeObservers() {}

    /**
     * Override this method to provide support for showing and hiding
     * the nav bar, toolbar and back button
     * */
    open fun requireNavigation(requireNavigation: Boolean? = true) {}
    open fun requireToolbar(
        requireToolbar: Boolean? = false,
        requireBack: Boolean? = false,
        toolbarTitle: Int? = null
    ) {}

    /**
     * Override this method to initialise the bundle extras
     * */
    open fun handleExtras(bundle: Bundle) {}

    open fun registerConnectionChangedBroadcast() {}
    open fun cancelConnectionChangedBroadcast() {}

    open fun completeModule() {}
    open fun launchModule(module: Module) {}
    open fun selectBottomNavItem(item: Int) {}

    /**
     * Override this method to provide support for the onboarding
     * status gate when initialising the activity
     * */
    open fun setOnboardingGate(gate: OnboardingGate) {}

    /**
     * Override this method to supply the bottom nav listener to
     * the current base
     * */
    open fun supplyBottomNavListener(listener: BottomNavigationListener) {}

    /**
     * Override this method to remove the bottom nav listener
     * */
    open fun removeBottomNavListener() {}

    /**
     * Override this method to toggle disabled state for bottom nav
     * */

    open fun applyBottomNavLock(lock: Boolean) {}

    /**
     * Override this method to show any loading effects
     * */
    open fun showLoading() {}

    /**
     * Override this method to hide any loading effects
     * */
    open fun hideLoading() {}

}
