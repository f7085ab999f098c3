/*
 * Mutable list entry for a section header that the list treats as a sticky header; type starts as
 * Aspect.ALL.
 */
package com.calvevik.one.results.model.impl

import com.calvevik.one.core.model.domain.Aspect
import com.calvevik.one.results.model.IListItem
import com.brandongogetap.stickyheaders.exposed.StickyHeader

data class HeaderItem(
    override var id: Long? = null,
    var type: Aspect? = Aspect.ALL,
    var label: String? = null
) : IListItem, StickyHeader
