package com.calvevik.android.model

import g7.a_2
import g7.c_2

/**
 * Only hostname is non-null; every other field may be absent.
 */
data class Server(
    @c_2("hostname") @a_2 var hostname: String,
    @c_2("location") @a_2 var location: String?,
    @c_2("distance") @a_2 var distance: Double?,
    @c_2("latitude") @a_2 var latitude: Double?,
    @c_2("longitude") @a_2 var longitude: Double?
)
