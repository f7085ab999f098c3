package com.calvevik.one.datacap

import android.content.Context
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.datacap.factory.DataCapViewModelFactory
import com.calvevik.one.datacap.presentation.DataCapViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The data cap screen as DataCapActivity joins it (the screen is Hilt-injected): the view model starts from the
 * stored cap, and each change it posts is what the screen's observer puts back in the store.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DataCapViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aChangedCapAndResetDayAreStored() {
        val store = DataCapConfigurationStore(context)
        val model = DataCapViewModelFactory(store.getConfiguration()).create(DataCapViewModel::class.java)
        model.configuration.observeForever { store.putConfiguration(it) }

        model.changeDataCap(DataCap.CAP_500MB)
        model.changeResetDayOfMonth(ResetDay.RESET_15)
        model.toggleDataCap(false)

        val stored = DataCapConfigurationStore(context).getConfiguration()
        assertEquals(DataCap.CAP_500MB.capValue, stored.dataCapValue)
        assertEquals(15, stored.dataCapResetDay)
        assertFalse(stored.dataCapEnabled)
        assertEquals(DataCap.CAP_500MB, model.dataCap)
        assertEquals(ResetDay.RESET_15, model.resetDay)
    }
}
