package com.calvevik.one.presentation.main2.activity.domain.model

/**
 * What the connection check found: a connection to leave for mobile data, or mobile data.
 */
abstract class BaseConnectionEvent
