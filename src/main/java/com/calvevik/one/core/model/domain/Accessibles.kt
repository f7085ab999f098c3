package com.calvevik.one.core.model.domain

import g7.JsonKey

/**
 * Read from the "units" JSON key. The list may be null.
 */
data class Accessibles(
    @JsonKey("units")
    val units: List<Unit>?
)
