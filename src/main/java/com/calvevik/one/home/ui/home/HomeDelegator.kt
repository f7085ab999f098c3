/*
 * Holds two publish relays, one for permission status events and one for a can-request flag. Each
 * relay is exposed as an Observable for subscribers and as a Consumer for producers. Publish
 * relays keep no values, so only current subscribers get each value.
 */
package com.calvevik.one.home.ui.home

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.home.ui.home.domain.model.PermissionStatusEvent
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class HomeDelegator : BaseDelegator() {

    private val permissionStatusRelay: PublishRelay<PermissionStatusEvent> = PublishRelay.create()

    fun permissionStatus(): Observable<PermissionStatusEvent> = permissionStatusRelay

    fun permissionStatusUpdated(): Consumer<PermissionStatusEvent> = permissionStatusRelay


    private val canRequestPermissionRelay: PublishRelay<Boolean> = PublishRelay.create()

    fun canRequestPermission(): Observable<Boolean> = canRequestPermissionRelay

    fun canRequestPermissionUpdated(): Consumer<Boolean> = canRequestPermissionRelay
}
