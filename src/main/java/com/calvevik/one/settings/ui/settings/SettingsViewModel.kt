/*
 * Loads settings off the main thread and publishes the result through the delegator.
 * initialiseSettings subscribes to the use case on the io scheduler and sends the list to
 * settingsUpdated on success. On failure it sends an error string resource instead, and it keeps
 * the subscription in disposables.
 */
package com.calvevik.one.settings.ui.settings

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.settings.domain.GetSettingsUseCase

class SettingsViewModel(
  val delegator: SettingsDelegator,
  private val schedulers: SchedulersProvider,
  private val getSettings: GetSettingsUseCase
) : BaseViewModel() {

  // region FUNCTIONS
  fun initialiseSettings() {
      getSettings()
          .applyProgressLoader(delegator)
          .subscribeOn(schedulers.io())
          .subscribe(
                  { settings ->
                      delegator.settingsUpdated().accept(settings)
                  },
                  {
                      delegator.errorUpdated(R.string.failed_to_get_settings)
                  })
          .also { disposables.add(it) }
  }
  // endregion
}
