/*
 * Measures latency by timing TCP connects instead of sending ICMP. ping tries port 80 and then 443
 * through canConnect, returns an empty list when neither accepts, and otherwise calls pingLoop,
 * which opens a fresh socket per attempt until durationMillis has passed since the start. A
 * successful connect becomes a sample of its connect time in milliseconds; a failed one becomes a
 * zero-duration sample, which ListPingSummary counts as lost.
 */
package ping

import com.calvevik.network.ping.IPinger
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.UnknownHostException

class SocketPinger : IPinger {

    private fun pickPort(hostname: String): Int {
        return when {
            canConnect(hostname, 80) -> 80
            canConnect(hostname, 443) -> 443
            else -> 0
        }
    }

    /**
     * Because the function is tailrec, the recursion compiles to a loop, so long runs do not grow
     * the stack; each attempt passes on a new list with one sample appended.
     */
    tailrec private fun pingLoop(hostname: String, initialTime: Long, duration: Long, port: Int, pings: List<PingTime>): List<PingTime> {
        val startTime = System.currentTimeMillis()
        val timeElapsedMillis = startTime - initialTime
        if (timeElapsedMillis > duration.toLong()) {
            return pings
        }
        var pingSucceeded = false
        var endTime: Long = 0
        val socket = try { Socket() } catch (e: UnknownHostException) { null } catch (e: ConnectException) { null } catch (e: IOException) { null }
        if (socket != null) {
            try {
                connectSocket(hostname, port, socket)
                endTime = System.currentTimeMillis()
                pingSucceeded = true
            } catch (e: ConnectException) {
                endTime = System.currentTimeMillis()
            } catch (e: IOException) {
            } finally {
                try { socket.close() } catch (e: Exception) { }
            }
        }
        // A connect that finishes after the deadline adds no sample, so an attempt whose 500 ms
        // timeout straddles the end is dropped.
        if (endTime - initialTime > duration) {
            return pings
        }
        if (pingSucceeded) {
            return pingLoop(hostname, initialTime, duration, port, pings + PingTime(0.0, (endTime - startTime).toDouble()))
        } else {
            return pingLoop(hostname, initialTime, duration, port, pings + (PingTime(0.0, 0.0)))
        }
    }

    @Throws(UnknownHostException::class, ConnectException::class, IOException::class)
    private fun connectSocket(hostname: String, port: Int, socket: Socket) {
        val inet = InetAddress.getByName(hostname)
        // Each connect attempt waits at most 500 ms.
        socket.connect(InetSocketAddress(inet, port), 500)
    }

    // A refused connection cannot carry pings, so it does not count.
    private fun canConnect(hostname: String, port: Int): Boolean {
        var socket: Socket? = null
        return try {
            socket = Socket()
            connectSocket(hostname, port, socket)
            true
        } catch (e: UnknownHostException) {
            false
        } catch (econnrefused: ConnectException) {
            false
        } catch (e: IOException) {
            false
        } finally {
            socket?.apply {
                try {
                    close()
                } catch (e: java.lang.Exception) {
                    println("Unable to close socket")
                }
            }
        }
    }

    private companion object {}

    override fun ping(hostname: String, durationMillis: Long): List<PingTime> {
        // Port 0 means neither probe connected.
        val port = pickPort(hostname)
        if (port == 0) {
            return emptyList()
        }
        val initialTime = System.currentTimeMillis()
        return pingLoop(hostname, initialTime, durationMillis, port, emptyList())
    }
}
