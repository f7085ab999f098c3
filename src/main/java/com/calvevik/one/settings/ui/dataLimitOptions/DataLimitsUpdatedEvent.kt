package com.calvevik.one.settings.ui.dataLimitOptions

/** Posted once the data cap configuration is stored. */
class DataLimitsUpdatedEvent
