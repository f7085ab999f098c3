/*
 * Creates ViewModels from a Dagger-built map of class to Provider, trying the exact key first and
 * then any key that is a subtype of the requested class.
 */
package com.calvevik.one.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

open class ViewModelFactory @Inject constructor(
  private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // first try to find exact class
    var creator = creators[modelClass]
    if (creator == null) {
      // try to find in subclasses
      creator = creators.entries.firstOrNull {
        modelClass.isAssignableFrom(it.key)
      }?.value
    }
    // Fails fast for classes absent from the map.
    if (creator == null) throw IllegalArgumentException("unknown model class $modelClass")
    return creator.get() as T
  }
}
