/*
 * Feeds PermissionStatus values straight into ShowLocationPermissionRequestObserver, whose helper
 * is made for a bare Activity. It then reads the last permission request Robolectric recorded on
 * that activity and the callbacks the observer ran. No user answer is ever simulated; only request
 * codes, permission arrays and the order of the callbacks are checked.
 */
package com.calvevik.one.permission

import android.Manifest
import android.app.Activity
import com.calvevik.one.core.model.state.PermissionStatus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LocationPermissionRequestTest {

    @Test
    fun foregroundAndBackgroundRequestsUseTheirCodesAndReportWhichWasShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reported = mutableListOf<String>()
        // The callback passed as permissionRequestGranted records "foreground" and the one passed
        // as permissionRequestDenied records "background". The final list therefore shows which
        // callback followed which status.
        val observer = ShowLocationPermissionRequestObserver(
            helper = ILocationPermissionRequestHelper.newInstance(activity),
            permissionRequestGranted = { reported += "foreground" },
            permissionRequestDenied = { reported += "background" }
        )

        observer.onChanged(PermissionStatus.SHOULD_ASK_PERMISSION)
        val foreground = shadowOf(activity).lastRequestedPermission
        // Codes 100 and 101 are pinned here, so a change to either in the helper breaks this test.
        assertEquals(100, foreground.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), foreground.requestedPermissions)

        observer.onChanged(PermissionStatus.SHOULD_ASK_BACKGROUND_PERMISSION)
        val background = shadowOf(activity).lastRequestedPermission
        assertEquals(101, background.requestCode)
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            background.requestedPermissions
        )

        // Any other status makes no request.
        observer.onChanged(PermissionStatus.PERMISSION_DENIED)
        assertEquals(listOf("foreground", "background"), reported)
        // The last request is still the background one with code 101, which shows that
        // PERMISSION_DENIED made no new request.
        assertEquals(101, shadowOf(activity).lastRequestedPermission.requestCode)
    }
}
