/*
 * Abstracts the current time; newInstance returns an implementation giving a fresh Date per call.
 */
package com.calvevik.one.datetimeutil

import java.util.Date

interface IAppCalendar {
    fun now(): Date

    companion object {
        fun newInstance(): IAppCalendar = object : IAppCalendar {
            override fun now() = Date()
        }
    }
}
