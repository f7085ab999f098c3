/*
 * Checks nullable contact details against a requirement: registration needs a non-empty name and
 * email, and additional details need a non-empty phone.
 */
package com.calvevik.android.bdc.data.api.model.request

import com.calvevik.android.model.requirement.SKRequirementUserDetails

fun SKContactDetails?.isValid(requirement: SKRequirementUserDetails): Boolean {
    if (requirement.registrationRequired && this == null) {
        return false
    }
    if (requirement.registrationRequired && this?.name.isNullOrEmpty()) {
        return false
    }
    if (requirement.registrationRequired && this?.email.isNullOrEmpty()) {
        return false
    }
    // A null receiver fails here too, because its phone reads as null; with neither flag set, even
    // null counts as valid.
    if (requirement.additionalDetailsRequired && this?.phone.isNullOrEmpty()) {
        return false
    }
    return true
}
