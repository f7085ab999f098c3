/*
 * Sealed choice of pinger: Default yields a ShellPinger and Alternative a SocketPinger, with a new
 * instance on each createPinger call.
 */
package com.calvevik.network.ping

import ping.ShellPinger
import ping.SocketPinger

sealed class PingType {
    abstract fun createPinger(): IPinger

    object Default : PingType() {
        override fun createPinger(): IPinger {
            return ShellPinger()
        }
    }

    object Alternative : PingType() {
        override fun createPinger(): IPinger {
            return SocketPinger()
        }
    }
}
