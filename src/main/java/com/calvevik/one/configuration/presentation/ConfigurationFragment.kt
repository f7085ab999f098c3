/*
 * Shows the current connection, the ISP and the selectable tests ahead of a test run, and passes
 * the start request to the host through ConfigurationFragmentListener. initialiseViewModel reads
 * the application's settings and SDK network state, opens the executor configuration store and
 * builds the ViewModel from them. initialiseViews finds the views, initialiseListeners wires the
 * header, the toggles and the start button, and initialiseObservers binds the ViewModel's
 * LiveData. Connection type changes rebuild the header label off the main thread. The number of
 * stored executors, updated through updateSchedule, decides whether the start button is enabled.
 */
package com.calvevik.one.configuration.presentation

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.calvevik.android.model.interactor.impl.IspInteractor
import com.calvevik.android.model.state.INetworkState
import com.calvevik.android.network.client.ApiClient
import com.calvevik.one.configuration.R
import com.calvevik.one.configuration.factory.ConfigurationViewModelFactory
import com.calvevik.one.configuration.presentation.view.TestTogglesView
import com.calvevik.one.core.base.BaseApplication
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.base.IFeature
import com.calvevik.one.core.configuration.analytics.AnalyticsManager
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration
import com.calvevik.one.core.model.live.NetworkStatus
import com.calvevik.one.core.model.state.ConnectionType
import com.calvevik.one.core.model.state.ExecutorConfigurationStore
import com.calvevik.one.core.network.technologyDescription
import com.calvevik.one.core.view.DetailsView
import com.calvevik.one.core.view.HeaderView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class ConfigurationFragment: BaseFragment<ConfigurationViewModel>(),
    IFeature, HeaderView.Listener, TestTogglesView.Listener {
    private var container: ConstraintLayout? = null
    internal var headerView: HeaderView? = null
    private var detailsView: DetailsView? = null
    private var startButton: TextView? = null
    private var testTogglesView: TestTogglesView? = null

    internal lateinit var networkState : INetworkState
    /**
     * Copied from the application in initialiseViewModel and passed to technologyDescription when
     * the mobile label is built.
     */
    internal var doNotShowNRNSA : Boolean = false
    /**
     * Assigned in onAttach only when the host context implements ConfigurationFragmentListener.
     * The start button click reads it, so the host must implement that interface.
     */
    private lateinit var listener: ConfigurationFragmentListener
    /**
     * Created in initialiseViewModel. updateSchedule writes new selections here, and its
     * configuration size drives the start button state.
     */
    private lateinit var executorConfigurationStore: ExecutorConfigurationStore

    override val layout: Int = R.layout.fragment_configuration


    /**
     * The host receives the current connection type, the ISP name and the second element of the
     * remote configuration pair, and any of these may be null.
     */
    interface ConfigurationFragmentListener {
        fun initialiseTestSequence(connectionType: ConnectionType?, ispName: String?, remoteScheduleConfiguration: RemoteScheduleConfiguration?)
    }

    companion object {
        @JvmStatic
        fun create() : ConfigurationFragment {
            // Arguments are set to an empty Bundle, so initialiseArguments has nothing to read.
            val b = Bundle()
            val retval = ConfigurationFragment()
            retval.arguments = b
            return retval
        }
    }

    /**
     * Builds the header label on Dispatchers.IO, because the mobile case calls
     * fetchNetworkDescription, then switches to Main to bind it. If headerView is still null, the
     * bind is skipped.
     */
    private fun refreshYourInternetLocationServiceField(it : ConnectionType) {
        launch(Dispatchers.IO) {
            val youInternetLocationServiceText = when(it) {
                ConnectionType.ETHERNET -> getString(ConnectionType.ETHERNET.labelResId)
                ConnectionType.WIFI -> networkState.ssid.let { ssid ->
                    // Without location permission the SSID is reported as "<unknown ssid>"
                    if (ssid == "<unknown ssid>") getString(R.string.location_permission_hint) else ssid
                }
                ConnectionType.MOBILE ->  {
                    val description = networkState.fetchNetworkDescription()
                    // The technology text is uppercased with the device's default locale.
                    technologyDescription(doNotShowNRNSA, description.cellularTechnology, description.subTypeName)
                            .uppercase(Locale.getDefault())
                }
                ConnectionType.NONE -> getString(R.string.not_connected)
                else -> ""
            }
            withContext(Dispatchers.Main) {
                headerView?.bind(it, youInternetLocationServiceText.toString())
            }
        }
    }

    /**
     * Enabled, clickable and focusable always change together. The background switches between the
     * company colour and the plain background colour to match.
     */
    private fun startButtonToggle(toggleValue: Boolean) {
        startButton?.apply {
            isEnabled = toggleValue
            isClickable = toggleValue
            isFocusable = toggleValue
            setBackgroundColor(ContextCompat.getColor(this.context, if (toggleValue) R.color.company else R.color.background))
        }
    }

    override fun initialiseListeners() {
        headerView?.listener = this
        testTogglesView?.setListener(this)

        startButton?.setOnClickListener {
            // Passes whatever the LiveData values are right now, so an unloaded value arrives as
            // null.
            listener.initialiseTestSequence(model.connectionType.value, model.isp.value, model.remoteConfiguration.value?.second)
            AnalyticsManager.startTest(model.connectionType.value, model.isp.value)
        }
    }

    override fun initialiseObservers() {
        model.connectionType.observe(viewLifecycleOwner, {
            refreshYourInternetLocationServiceField(it)
        })

        model.isp.observe(viewLifecycleOwner, {
            // A null ISP, an empty string or the literal text "null" all show the empty_value
            // placeholder. Any other string is shown as it is.
            if (!it.isNullOrEmpty() && !it.contentEquals("null")) {
                detailsView?.bind(it)
            } else {
                detailsView?.bind(getString(R.string.empty_value))
            }
        })

        // Only a true value shows the toggles, so null counts as off. With toggles shown, the
        // button needs at least one stored executor: size 0 disables it and size 1 enables it.
        // With toggles hidden, the button is always enabled.
        model.featureTestTogglesStatus.observe(viewLifecycleOwner, {
            testTogglesView?.visibility = if (it == true) View.VISIBLE else View.GONE
            if (it == true){
                startButtonToggle(executorConfigurationStore.configuration.size >= 1)
            } else {
                startButtonToggle(true)
            }
        })
        model.remoteConfiguration.observe(viewLifecycleOwner, {
            testTogglesView?.bindConfiguration(it?.first, it?.second)
        })

        // Asks the model to load the configuration once all four observers are attached.
        model.initialiseConfiguration()
    }

    override fun initialiseViewModel() {
        val config = FirebaseRemoteConfig.getInstance()
        val ctx = requireContext()

        // Both casts need the application class to be a BaseApplication, or they throw
        // ClassCastException.
        doNotShowNRNSA = (ctx.applicationContext as BaseApplication).doNotShowNRNSA
        executorConfigurationStore = ExecutorConfigurationStore(ctx)
        networkState = (ctx.applicationContext as BaseApplication).sdk.networkState

        val executorConfiguration = executorConfigurationStore.configuration
        // ViewModelProvider scoped to this fragment returns an existing ViewModel if one is
        // already stored. The factory and its arguments are used only when none exists.
        model = ViewModelProvider(this, ConfigurationViewModelFactory(config, executorConfiguration, NetworkStatus(ctx.applicationContext),
            IspInteractor(ApiClient()),
            Gson())
        ).get(ConfigurationViewModel::class.java)
    }

    override fun initialiseViews() {
        // Only the appear and disappear animations are turned off. Showing or hiding the details
        // view happens instantly, while the container still animates its other children moving
        // into place.
        val layoutTransition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.APPEARING)
            disableTransitionType(LayoutTransition.DISAPPEARING)
        }
        container = root?.findViewById(R.id.container)
        headerView = root?.findViewById(R.id.header_view)
        detailsView = root?.findViewById(R.id.details_view)
        startButton = root?.findViewById(R.id.tv_start_tests)
        testTogglesView = root?.findViewById(R.id.test_toggles_view)
        container?.layoutTransition = layoutTransition
    }

    override fun disposeObservers() {
        //unused
    }

    override fun initialiseArguments() {
        //unused
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConfigurationFragmentListener) {
            listener = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts network monitoring and refreshes the header straight from the SDK's current
        // connection type, without waiting for the connectionType LiveData.
        model.initialiseNetworkMonitor()
        refreshYourInternetLocationServiceField(ConnectionType.toConnectionType(networkState.netWorkConnectionType))
    }

    override fun onStateChanged(state: HeaderView.State) {
        when(state) {
            // Only OPEN and CLOSED change the details view; any other header state leaves it as it
            // is.
            HeaderView.State.OPEN -> detailsView?.visibility = View.VISIBLE
            HeaderView.State.CLOSED -> detailsView?.visibility = View.GONE
            else -> {
            }
        }
    }

    override fun updateSchedule(newExecutorConfiguration: ExecutorConfiguration?) {
        // A null selection is ignored. Otherwise the selection is saved, the button is enabled
        // only if it holds at least one executor, and the selection is reported to analytics.
        newExecutorConfiguration?.let {
            executorConfigurationStore.putConfiguration(newExecutorConfiguration)
            startButtonToggle(newExecutorConfiguration.size >= 1)
            AnalyticsManager.testSelectionEvent(newExecutorConfiguration)
        }
    }

}
