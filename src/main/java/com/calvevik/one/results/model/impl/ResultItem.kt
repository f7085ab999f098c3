/*
 * Immutable list entry for one result; latitude and longitude are optional, and isScheduled
 * defaults to false.
 */
package com.calvevik.one.results.model.impl

import com.calvevik.one.results.model.IListItem

data class ResultItem(
    override val id: Long?,
    val testId: String?,
    val dateTime: Long?,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isScheduled: Boolean = false,
    val icon: Int?,
) : IListItem
