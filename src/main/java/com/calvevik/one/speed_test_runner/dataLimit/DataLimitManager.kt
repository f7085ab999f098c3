/*
 * Records one data usage amount; the Long parameter accepts null.
 */
package com.calvevik.one.speed_test_runner.dataLimit

interface DataLimitManager {
    fun addUsage(usage: Long?)
}
