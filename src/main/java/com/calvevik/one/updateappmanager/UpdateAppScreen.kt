/*
 * Exposes the host activity through a weak reference, so the update code does not keep the
 * activity alive.
 */
package com.calvevik.one.updateappmanager

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

interface UpdateAppScreen {
    val activity: WeakReference<FragmentActivity>
}
