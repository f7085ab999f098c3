package com.calvevik.one.speed_test.ui.speedTestInfo

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore

class SpeedTestInfoViewModel(
    private val store: SpeedTestStateStore
) : BaseViewModel() {
    /**
     * Marks the info screen as seen, so the speed-test flow goes straight past it next time.
     */
    fun setHasSeenInfo() = store.putHasSeenInfo(true)
}
