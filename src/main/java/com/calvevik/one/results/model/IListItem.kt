package com.calvevik.one.results.model

/**
 * One row of a results list: a header or a result.
 */
interface IListItem {
    val id: Long?
}
