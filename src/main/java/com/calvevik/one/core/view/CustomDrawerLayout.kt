package com.calvevik.one.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A DrawerLayout that runs an action once the start drawer has finished closing.
 */
class CustomDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    /**
     * The action runs once, after the close animation ends; it is then removed.
     */
    fun closeDrawerWithOnClosedAction(onClosed: () -> Unit) {
        addDrawerListener(object : SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                removeDrawerListener(this)
                onClosed()
            }
        })
        closeDrawer(GravityCompat.START)
    }
}
