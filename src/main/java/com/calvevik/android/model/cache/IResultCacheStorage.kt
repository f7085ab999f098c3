/*
 * Storage for cached test results: append, pop one entry, count the entries, clear.
 */
package com.calvevik.android.model.cache

import com.calvevik.android.model.metric.TestResults

interface IResultCacheStorage {
    fun append(input: TestResults)
    fun clear()
    fun pop(): TestResults?
    fun size(): Int
}
