/*
 * Lists data-cap choices, each pairing a label string resource with a byte limit; -1 means
 * unlimited.
 */
package com.calvevik.one.core.model.domain

import com.calvevik.one.core.R

enum class DataCap(
    val labelResourceId: Int,
    val capValue: Long
) {
    CAP_100MB(R.string.cap_100, 100000000),
    CAP_200MB(R.string.cap_200, 200000000),
    CAP_500MB(R.string.cap_500, 500000000),
    CAP_1000MB(R.string.cap_1000, 1000000000),
    CAP_1GB(R.string.cap_1_gb, 1000000000),
    CAP_5GB(R.string.cap_5_gb, 5000000000),
    CAP_10GB(R.string.cap_10_gb, 10000000000),
    CAP_UNLIMITED(R.string.cap_unlimited, -1);

    companion object {
        /**
         * Unmatched values give CAP_UNLIMITED; 1000000000 always returns CAP_1000MB, which comes
         * before CAP_1GB.
         */
        fun fromValue(value: Long) = values().find { value == it.capValue } ?: CAP_UNLIMITED
    }
}
