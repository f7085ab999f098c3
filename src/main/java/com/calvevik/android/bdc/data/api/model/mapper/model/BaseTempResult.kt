/*
 * Shared helpers for parsed test results: a success check on a count, plus builders that turn
 * start and end environment snapshots into request lists. Cells from each snapshot go through NR
 * type detection and network-type validation, then are merged, mapped and sorted.
 */
package com.calvevik.android.bdc.data.api.model.mapper.model

import com.calvevik.android.bdc.data.api.model.mapper.toBDCCell
import com.calvevik.android.bdc.data.api.model.mapper.toBDCLocation
import com.calvevik.android.bdc.data.api.model.request.BDCCell
import com.calvevik.android.bdc.data.api.model.request.BDCLocation
import com.calvevik.android.extensions.determineNrNetworkType
import com.calvevik.android.extensions.validateNetworkType
import com.calvevik.android.model.metric.Environment
import com.calvevik.android.model.metric.environment.Location
import kotlin.comparisons.compareBy

abstract class BaseTempResult {
    /**
     * True only for a positive count; null and zero both count as failure.
     */
    fun checkSuccessful(successes: Int?) = successes != null && successes > 0

    fun createCellsList(
        beginningEnvironment: Environment?,
        endEnvironment: Environment?
    ): List<BDCCell> {
        val cellsBeginning = beginningEnvironment?.telephony?.cells?.toList()
        // Each snapshot uses its own NR NSA flag and subtype name.
        val cellsBeginningList = cellsBeginning?.determineNrNetworkType(
            beginningEnvironment?.network?.isNrNsa
        )?.validateNetworkType(beginningEnvironment?.network?.subtypeName)

        val cellsEnd = endEnvironment?.telephony?.cells?.toList()
        val cellsEndList = cellsEnd?.determineNrNetworkType(
            endEnvironment?.network?.isNrNsa
        )?.validateNetworkType(endEnvironment?.network?.subtypeName)

        // Sorts by cellConnection, then by timestamp to break ties.
        return merge(cellsBeginningList, cellsEndList)
            .map { it.toBDCCell() }
            .sortedWith(compareBy({ it.cellConnection }, { it.timestamp }))
    }

    /**
     * A null list is skipped, so two nulls give an empty list.
     */
    private fun <T> merge(first: List<T>?, second: List<T>?): List<T> {
        val newList = mutableListOf<T>()
        first?.let { newList += first }
        second?.let { newList += second }
        return newList.toList()
    }

    fun createLocationList(start: Location?, end: Location?): List<BDCLocation> {
        // Both locations or none: one null endpoint drops the other as well.
        return if (start != null && end != null) {
            listOf(start.toBDCLocation(),end.toBDCLocation())
        } else {
            emptyList()
        }
    }
}
