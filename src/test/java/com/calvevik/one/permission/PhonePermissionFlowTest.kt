/*
 * Runs the phone-permission flow through PhonePermissionViewModel, its LiveData observers and the
 * request helper on a bare Activity. Each view model gets its own PhonePermissionState, but all of
 * them read and write the same PHONE_PERMISSION_PREFS file. So the rationale answer stored through
 * one model is what the next checkPermission of another model sees. Robolectric gives each test a
 * fresh application, so that file starts empty unless the test writes to it first.
 */
package com.calvevik.one.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import com.calvevik.one.core.model.state.PermissionStatus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PhonePermissionFlowTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every call wraps the same preferences file, so separate states and models share what is
     * stored.
     */
    private fun state() = PhonePermissionState(
        context.getSharedPreferences("PHONE_PERMISSION_PREFS", Context.MODE_PRIVATE)
    )

    /**
     * Records every value the model posts on its three LiveData streams. observeForever needs no
     * lifecycle owner, so values are captured as soon as they are set.
     */
    private class Events(model: PhonePermissionViewModel) {
        val rationale = mutableListOf<Boolean>()
        val request = mutableListOf<PermissionStatus>()
        val finish = mutableListOf<Boolean>()

        init {
            model.showPermissionRationale.observeForever { rationale += it }
            model.showPermissionRequest.observeForever { request += it }
            model.finishPermissionScreen.observeForever { finish += it }
        }
    }

    @Test
    fun rationaleFirstThenTheHostMakesTheReadPhoneStateRequest() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var shown = 0
        val requestObserver = ShowPhonePermissionRequestObserver(
            IPhonePermissionRequestHelper.newInstance(activity),
            object : IPhonePermissionRequestShownHandler {
                override fun onPhonePermissionRationaleShown() {
                    shown++
                }
            }
        )

        // Main screen: nothing seen yet, so the rationale screen opens.
        val main = PhonePermissionViewModel(state())
        val mainEvents = Events(main)
        main.checkPermission(PermissionStatus.PERMISSION_DENIED)
        assertEquals(listOf(true), mainEvents.rationale)
        assertTrue(mainEvents.request.isEmpty())
        // Feeding true to the rationale observer must start PhonePermissionActivity from the host
        // activity.
        ShowPhonePermissionRationaleObserver(activity).onChanged(true)
        assertEquals(
            PhonePermissionActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )

        // Rationale screen: the answer is stored and the screen closes.
        val screen = PhonePermissionViewModel(state())
        val screenEvents = Events(screen)
        var rationaleShown = false
        screen.permissionRationalShown.observeForever { rationaleShown = it }
        // Marks the rationale as seen before the check, so the same denied status now finishes
        // this screen instead of asking for the rationale again.
        screen.onPermissionRationaleSeen()
        screen.checkPermission(PermissionStatus.PERMISSION_DENIED)
        assertTrue(rationaleShown)
        assertEquals(listOf(true), screenEvents.finish)

        // Back on the main screen the request is posted and made with code 102.
        main.showPermissionRequest.observeForever(requestObserver)
        // The shared preferences now hold the seen answer, so the same denied status posts
        // SHOULD_ASK_PERMISSION instead of another rationale. The request observer attached just
        // above turns that into a READ_PHONE_STATE request.
        main.checkPermission(PermissionStatus.PERMISSION_DENIED)
        assertEquals(listOf(PermissionStatus.SHOULD_ASK_PERMISSION), mainEvents.request)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(102, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions)
        // The shown handler ran exactly once, for the one request the observer made.
        assertEquals(1, shown)
    }

    @Test
    fun afterARequestResultNoFurtherRequestIsPosted() {
        val state = state()
        state.onPermissionRationaleSeen(true)
        val model = PhonePermissionViewModel(state)
        val events = Events(model)

        // With the rationale already marked seen, the result call and a CAN_ASK check together
        // post two finishes, with neither a rationale nor a request.
        model.onPermissionRequestResult()
        model.checkPermission(PermissionStatus.CAN_ASK_PERMISSION)

        assertTrue(events.request.isEmpty())
        assertTrue(events.rationale.isEmpty())
        assertEquals(listOf(true, true), events.finish)
    }

    @Test
    fun grantedOnlyFinishesTheScreen() {
        val model = PhonePermissionViewModel(state())
        val events = Events(model)

        model.checkPermission(PermissionStatus.PERMISSION_GRANTED)

        assertTrue(events.rationale.isEmpty())
        assertTrue(events.request.isEmpty())
        assertEquals(listOf(true), events.finish)
        // The application started nothing either, so a granted status opens no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
