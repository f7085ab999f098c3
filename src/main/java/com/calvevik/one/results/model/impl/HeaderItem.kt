package com.calvevik.one.results.model.impl

import com.calvevik.one.core.model.domain.Aspect
import com.calvevik.one.results.model.IListItem
import v3.Identifiable

data class HeaderItem(
    override var id: Long? = null,
    var type: Aspect? = Aspect.ALL,
    var label: String? = null
) : IListItem, Identifiable
