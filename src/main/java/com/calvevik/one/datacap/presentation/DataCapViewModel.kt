/*
 * Keeps the whole configuration in one LiveData. Each setter copies the current value with one
 * field changed and sets it back, so observers receive a complete new object on every edit. The
 * derived getters and the usage getters all read that same value.
 */
package com.calvevik.one.datacap.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration

/**
 * Holds the data cap configuration being edited; every change is posted through [configuration]
 * for the screen to store.
 */
class DataCapViewModel(initial: DataCapConfiguration) : ViewModel() {

    private val _configuration = MutableLiveData<DataCapConfiguration>(initial)
    val configuration: LiveData<DataCapConfiguration> = _configuration

    /**
     * Falls back to a default configuration when the LiveData holds no value, so the getters and
     * setters never see null.
     */
    private val current: DataCapConfiguration
        get() = _configuration.value ?: DataCapConfiguration()

    val dataCapEnabled: Boolean
        get() = current.dataCapEnabled

    val dataCap: DataCap
        get() = DataCap.fromValue(current.dataCapValue)

    val resetDay: ResetDay
        get() = ResetDay.fromValue(current.dataCapResetDay)

    /**
     * Uses setValue, which LiveData only accepts on the main thread.
     */
    fun toggleDataCap(enabled: Boolean) {
        _configuration.value = current.copy(dataCapEnabled = enabled)
    }

    fun changeDataCap(dataCap: DataCap) {
        _configuration.value = current.copy(dataCapValue = dataCap.capValue)
    }

    fun changeResetDayOfMonth(resetDay: ResetDay) {
        _configuration.value = current.copy(dataCapResetDay = resetDay.day)
    }

    /**
     * Unlike the getters above, these skip the default fallback and return null when there is no
     * value.
     */
    fun getMonthlyUsage(): Double? = _configuration.value?.dataCapMonthlyUsage?.toDouble()

    fun getTotalUsage(): Double? = _configuration.value?.dataCapTotalUsage?.toDouble()
}
