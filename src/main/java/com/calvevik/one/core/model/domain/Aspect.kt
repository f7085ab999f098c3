package com.calvevik.one.core.model.domain

import com.calvevik.one.core.R

/** Which connections a results list shows. */
enum class Aspect(val titleResId: Int) {
    ALL(R.string.all),
    WIFI(R.string.wifi),
    MOBILE(R.string.mobile),
    ETHERNET(R.string.ethernet)
}
