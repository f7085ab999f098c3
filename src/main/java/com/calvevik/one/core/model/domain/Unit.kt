package com.calvevik.one.core.model.domain

import g7.c_2

/**
 * Within this package, the bare name Unit refers to this class, not kotlin.Unit.
 */
data class Unit(
    @c_2("panel") val panel: Int?,
    @c_2("unitId") val unitId: Int?
)
