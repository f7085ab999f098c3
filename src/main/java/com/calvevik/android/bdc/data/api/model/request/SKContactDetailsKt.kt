package com.calvevik.android.bdc.data.api.model.request

import com.calvevik.android.model.requirement.SKRequirementUserDetails

/**
 * Empty strings count as missing, and a null receiver fails whenever any field flag is set.
 */
fun SKContactDetails?.isValid(requirement: SKRequirementUserDetails): Boolean {
    if (requirement.isRequired && this == null) {
        return false
    }
    if (requirement.nameRequired && this?.name.isNullOrEmpty()) {
        return false
    }
    if (requirement.emailRequired && this?.email.isNullOrEmpty()) {
        return false
    }
    if (requirement.phoneRequired && this?.phone.isNullOrEmpty()) {
        return false
    }
    return true
}
