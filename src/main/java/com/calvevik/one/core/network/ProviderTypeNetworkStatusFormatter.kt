package com.calvevik.one.core.network

import javax.inject.Inject

/**
 * Shows a status as "provider / network type".
 */
class ProviderTypeNetworkStatusFormatter @Inject constructor() : INetworkStatusFormatter {
    override fun format(info: NetworkStatusInfo): String = "${info.provider} / ${info.networkType}"
}
