/*
 * Round-trips contact details through two DataSharingViewModel instances that share one
 * Room-backed ContactRepository. The first instance stores the details via SetContactUseCase and
 * waits for contactSet; the second loads them via GetContactUseCase and waits for contact. Because
 * the second view model is new, it can only show what reached the database. The second test calls
 * the string extensions the page uses to check its fields, with no view model involved.
 */
package com.calvevik.one.settings

import android.content.Context
import androidx.room.Room
import com.calvevik.one.core.data.contact.ContactRepository
import com.calvevik.one.core.data.contact.cache.ContactDbService
import com.calvevik.one.core.data.db.AppDatabase
import com.calvevik.one.core.ext.isValidEmail
import com.calvevik.one.core.ext.isValidUSPhone
import com.calvevik.one.core.ext.valueOrNull
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.settings.ui.dataSharing.DataSharingDelegator
import com.calvevik.one.settings.ui.dataSharing.DataSharingViewModel
import com.calvevik.one.settings.ui.dataSharing.domain.GetContactUseCase
import com.calvevik.one.settings.ui.dataSharing.domain.SetContactUseCase
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test: DataSharingFragment is Hilt-injected, so its
// save and load run through its view model, with the fragment's own field checks.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DataSharingTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "CalveVikOne")
        .fallbackToDestructiveMigration()
        .allowMainThreadQueries()
        .build()
    /**
     * Every view model this class builds shares one repository over the test's database. That is
     * what lets a fresh instance read an earlier save.
     */
    private val contacts = ContactRepository(Provider { ContactDbService(db) }, SchedulersProviderImpl())

    private fun viewModel() = DataSharingViewModel(
        DataSharingDelegator(),
        SchedulersProviderImpl(),
        SetContactUseCase(contacts),
        GetContactUseCase(contacts),
        SpeedTestStateStore(context)
    )

    @After
    fun close() = db.close()

    @Test
    fun savedDetailsAreStoredAndShownWhenThePageOpensAgain() {
        val saving = viewModel()
        val saved = saving.delegator.contactSet().test()
        // These values pass the email and US-phone checks exercised in the second test.
        saving.storeDetails("Ann", "Berg", "ann.berg@example.org", "555-123-4567")
        saved.awaitCount(1)
        saved.assertValueCount(1)

        // A second instance means nothing held by the saving view model can answer; only the
        // stored row can.
        val opening = viewModel()
        val shown = opening.delegator.contact().test()
        opening.getDetails()
        shown.awaitCount(1)
        val contact = shown.values().single()
        assertEquals("Ann", contact.firstName)
        assertEquals("Berg", contact.lastName)
        assertEquals("ann.berg@example.org", contact.email)
        assertEquals("555-123-4567", contact.phone)
    }

    @Test
    fun aMistypedEmailOrPhoneIsRefusedAndABlankFieldIsStoredAsNothing() {
        // The checks the page runs on Save before it stores anything.
        assertTrue("ann.berg@example.org".isValidEmail())
        // The email check fails when the part after the @ has no dot, and when there is no @ at
        // all.
        assertFalse("ann.berg@example".isValidEmail())
        assertFalse("ann.berg.example.org".isValidEmail())
        assertTrue("555-123-4567".isValidUSPhone())
        // The phone check rejects a number one digit short of the 3-3-4 dashed form, and also
        // rejects a trailing letter after an otherwise valid number.
        assertFalse("555-123-456".isValidUSPhone())
        assertFalse("555-123-4567x".isValidUSPhone())
        // valueOrNull maps an empty field to null, which is how a blank entry ends up stored as
        // nothing.
        assertNull("".valueOrNull())
    }
}
