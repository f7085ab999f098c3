/*
 * Callback that receives the integer id of a selected bottom-navigation item.
 */
package com.calvevik.one.core.util.schedulersProvider

interface BottomNavigationListener {
    fun onBottomNavigationSelected(id: Int)
}
