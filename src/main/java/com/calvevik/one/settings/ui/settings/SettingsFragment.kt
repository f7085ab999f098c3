/*
 * Shows the settings list in a RecyclerView and pushes the screen that a row points at when it is
 * tapped. onViewCreated builds the adapter first and then asks the view model to load settings.
 * The loaded list, the loading state and errors arrive through the delegator's streams in
 * subscriptions and are handled on the main thread. A tapped row comes back through the
 * ItemListener callback, which hands the row's fragment and extras to the screen navigator. The
 * toolbar title is set on start and resume and hidden on pause.
 */
package com.calvevik.one.settings.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutSettingsBinding
import com.calvevik.one.settings.ui.settings.adapter.NavigationAdapter
import com.calvevik.one.settings.ui.settings.domain.model.NavigationUi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsViewModel>(), NavigationAdapter.ItemListener {

  // region PROPERTIES
  @Inject
  lateinit var screenNavigator: ScreenNavigator

  private val viewModel: SettingsViewModel by viewModels()
  override val viewName = AnalyticsScreenName.SETTINGS
  override val layout = R.layout.layout_settings

  private val binding by viewBinding(LayoutSettingsBinding::bind)

  private lateinit var navigationAdapter: NavigationAdapter
  // endregion

  // region Settings
  private fun initAdapter() {
      // The adapter gets this fragment as its listener, so onNavigationItemClickListener receives
      // each tapped row.
      navigationAdapter = NavigationAdapter(this)

      binding.recyclerSettings.apply {
          layoutManager = LinearLayoutManager(context)
          adapter = navigationAdapter
      }
  }
  // endregion

  // region LIFECYCLE METHODS
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // initAdapter runs before the load is started, so navigationAdapter, a lateinit field, is
    // already set when a settings list is submitted to it.
    initAdapter()
    viewModel.initialiseSettings()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()

    // The toolbar shows the settings title while this screen is started or resumed, and onPause
    // hides it again.
    requireToolbar(requireToolbar = true, toolbarTitle = R.string.settings)
  }

  override fun onResume() {
    super.onResume()
    requireToolbar(requireToolbar = true, toolbarTitle = R.string.settings)
  }

  override fun onPause() {
    super.onPause()

    requireToolbar(requireToolbar = false)
  }
  // endregion

  // region RX
  override fun subscriptions(): Array<Disposable> = with(viewModel.delegator) {
      // Each stream is moved to the main thread before it touches views, and the array of
      // disposables is returned to the base class.
      arrayOf(
          loading()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe {
                  handleLoading(it)
              },
          error()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe {
                  showErrorMessage(it)
              },
          settings()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe {
                  navigationAdapter.submitList(it)
              }
      )
  }
  // endregion

  // region NAVIGATION ADAPTER CALLBACKS
  override fun onNavigationItemClickListener(item: NavigationUi) {
      screenNavigator.pushFragment(
              fragment = item.fragment,
              args = item.extras
      )
  }
  // endregion
}
