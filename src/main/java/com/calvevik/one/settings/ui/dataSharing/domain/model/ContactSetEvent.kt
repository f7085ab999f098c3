package com.calvevik.one.settings.ui.dataSharing.domain.model

/** Posted once the contact details are stored. */
class ContactSetEvent
