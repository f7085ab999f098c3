package com.calvevik.one.core.model.navigation

import androidx.annotation.IdRes

import com.calvevik.one.core.R

/**
 * The bottom navigation entries that screens select by their menu item id.
 */
enum class BottomNavigationItem(@IdRes val id: Int) {
    HOME(R.id.navHome)
}
