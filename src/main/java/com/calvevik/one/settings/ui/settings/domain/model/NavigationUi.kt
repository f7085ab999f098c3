package com.calvevik.one.settings.ui.settings.domain.model

import android.os.Bundle
import androidx.annotation.StringRes
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.base.RecyclerItem

/** A settings list entry: its title and the page it opens, with that page's arguments. */
data class NavigationUi(
    @StringRes
    val title: Int,
    val fragment: BaseFragment<*>,
    val extras: Bundle? = null
) : RecyclerItem() {

    override fun getIdentifier(): Int = title
}
