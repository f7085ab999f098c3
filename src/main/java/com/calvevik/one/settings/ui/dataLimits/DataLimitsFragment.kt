/*
 * Shows the mobile data limits screen: a switch that caps monthly data and a RecyclerView of
 * config items, both fed from the view model's delegator streams on the main thread. onViewCreated
 * wires the switch, adapter and button before asking the view model to load, and each switch
 * toggle writes capEnabled back to the view model and triggers a save. The continue button is
 * shown only during onboarding, where it moves onboarding on to the next gate.
 */
package com.calvevik.one.settings.ui.dataLimits

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutDataLimitsBinding
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class DataLimitsFragment : Hilt_DataLimitsFragment<DataLimitsViewModel>() {

    private val viewModel by viewModels<DataLimitsViewModel>()
    private val binding by viewBinding(LayoutDataLimitsBinding::bind)

    private lateinit var configAdapter: ConfigAdapter

    override val layout: Int get() = R.layout.layout_data_limits

    override val viewName: AnalyticsScreenName get() = AnalyticsScreenName.DATA_LIMIT_INPUT

    override fun onPause() {
        // The toolbar is requested again on every onStart and onResume and released on every
        // onPause, so it follows this screen's visibility.
        requireToolbar(false)
        super.onPause()
    }

    override fun onStart() {
        requireToolbar(true, true, R.string.mobile_data_limits)
        super.onStart()
    }

    override fun onResume() {
        requireToolbar(true, true, R.string.mobile_data_limits)
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewByArgs()
        initSwitch()
        initAdapter()
        initClickListeners()
        // Loading runs last so that the adapter and the switch listener already exist when the
        // results arrive.
        viewModel.initialiseConfig()
    }

    override fun subscriptions(): Array<Disposable> {
        val d = viewModel.delegator
        return arrayOf(
            d.loading().observeOn(AndroidSchedulers.mainThread()).subscribe { handleLoading(it) },
            d.error().observeOn(AndroidSchedulers.mainThread()).subscribe { showErrorMessage(it) },
            d.capDataUsageEnabled().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Setting isChecked fires the listener from initSwitch only if the value actually
                // changes, which then also updates capEnabled and the list visibility and saves
                // the config.
                binding.switchCapMonthlyData.isChecked = it
            },
            d.dataLimitsConfig().observeOn(AndroidSchedulers.mainThread()).subscribe {
                configAdapter.submitList(it)
            }
        )
    }

    private fun initViewByArgs() {
        // A missing arguments bundle or a missing key both count as not onboarding, so the button
        // is hidden.
        if (arguments?.getBoolean("is::onboarding") == true) {
            binding.btnContinue.visibility = View.VISIBLE
        } else {
            binding.btnContinue.visibility = View.GONE
        }
    }

    private fun initSwitch() {
        binding.switchCapMonthlyData.setOnCheckedChangeListener { _, isChecked ->
            viewModel.capEnabled = isChecked
            binding.recyclerDataLimitsConfig.visibility = if (isChecked) View.VISIBLE else View.GONE
            viewModel.updateConfig()
        }
    }

    private fun initAdapter() {
        // The view model is the adapter's item listener, so taps on config rows reach
        // onConfigItemClickListener, which picks a controller by item type.
        configAdapter = ConfigAdapter(viewModel)
        binding.recyclerDataLimitsConfig.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = configAdapter
        }
    }


    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener { setOnboardingGate(OnboardingGate.GATE_TWO) }
    }
}
