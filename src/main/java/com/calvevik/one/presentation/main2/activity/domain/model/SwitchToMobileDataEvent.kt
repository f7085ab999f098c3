/*
 * A BaseConnectionEvent subtype with no fields. It differs from MobileDataConnectedEvent only by
 * its type.
 */
package com.calvevik.one.presentation.main2.activity.domain.model

class SwitchToMobileDataEvent : BaseConnectionEvent()
