/*
 * Maps the connection manager's current type to a prompt event: Wi-Fi and VPN ask the user to
 * switch to mobile data, and every other type reports mobile data as connected. Errors are logged
 * and still passed downstream.
 */
package com.calvevik.one.presentation.main2.activity.domain

import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType
import com.calvevik.one.presentation.main2.activity.domain.model.BaseConnectionEvent
import com.calvevik.one.presentation.main2.activity.domain.model.MobileDataConnectedEvent
import com.calvevik.one.presentation.main2.activity.domain.model.SwitchToMobileDataEvent
import io.reactivex.Single
import timber.log.Timber

class GetConnectionTypeUseCase(private val connectionManager: ConnectionManager) {

    operator fun invoke(): Single<BaseConnectionEvent> = connectionManager.getConnectionType()
            .flatMap { connectionType ->
                when (connectionType) {
                    // For example, a VPN connection yields SwitchToMobileDataEvent, just as Wi-Fi
                    // does.
                    ConnectionType.TYPE_WIFI, ConnectionType.TYPE_VPN -> Single.just<BaseConnectionEvent>(SwitchToMobileDataEvent())
                    else -> Single.just<BaseConnectionEvent>(MobileDataConnectedEvent())
                }
            }
            .doOnError { Timber.e(it) }
}
