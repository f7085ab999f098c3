/*
 * Gives ViewModelProvider a way to build SchedulerConfigurationViewModel with dependencies that
 * the view model cannot get by itself. The same remote config, scheduled configuration, scheduler
 * delegate, frequency use case and optional result repository go to every instance it creates.
 */
package com.calvevik.one.scheduled.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.scheduled.FrequencySelectedUseCase
import com.calvevik.one.scheduled.presentation.SchedulerConfigurationViewModel
import com.calvevik.one.scheduled.service.SchedulerDelegate

class SchedulerConfigurationViewModelFactory(
  private val remoteConfiguration: FirebaseRemoteConfig,
  private val configuration: ScheduledConfiguration,
  private val scheduler: SchedulerDelegate,
  private val frequencySelectedUseCase: FrequencySelectedUseCase,
  private val repository: ResultRepository?,
) : ViewModelProvider.Factory {
  /**
   * The requested modelClass is not consulted. Each call builds a new
   * SchedulerConfigurationViewModel and casts it to T unchecked.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T = SchedulerConfigurationViewModel(
    remoteConfiguration,
    configuration,
    scheduler,
    frequencySelectedUseCase,
    repository,
  ) as T
}
