package com.calvevik.one.core.network

/**
 * The cellular label shown in the connection headers: the technology with its subtype name,
 * e.g. "5g (NRNSA)". The NR non-standalone subtype is left out when the build asks not to show it.
 */
fun technologyDescription(doNotShowNRNSA: Boolean, cellularTechnology: String?, subTypeName: String?): String =
    if (subTypeName.isNullOrEmpty() || (doNotShowNRNSA && subTypeName == "NRNSA")) cellularTechnology.orEmpty()
    else "${cellularTechnology.orEmpty()} ($subTypeName)"
