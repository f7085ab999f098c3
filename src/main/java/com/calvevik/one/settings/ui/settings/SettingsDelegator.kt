/*
 * Carries settings rows from the view model to the fragment through one PublishRelay:
 * settingsUpdated feeds it and settings observes it. Nothing is replayed, so a subscriber that
 * arrives late misses lists emitted before it.
 */
package com.calvevik.one.settings.ui.settings

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SettingsDelegator : BaseDelegator() {

  private val settingsRelay: PublishRelay<List<RecyclerItem>> = PublishRelay.create()

  fun settings(): Observable<List<RecyclerItem>> = settingsRelay
  fun settingsUpdated(): Consumer<List<RecyclerItem>> = settingsRelay
}
