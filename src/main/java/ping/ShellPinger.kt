/*
 * Runs the system ping command for roughly the requested duration and turns the reply times in its
 * output into PingTime samples. ping starts the process, stores it in the process field, reads its
 * combined output through readLines, then closes and destroys it before parseTimes extracts each
 * positive time= value. A failure to start or read yields an empty list.
 */
package ping

import com.calvevik.network.ping.IPinger
import java.io.InputStream
import java.net.InetAddress
import java.nio.charset.Charset

class ShellPinger : IPinger {

    private var process: Process? = null

    /**
     * Chunks are joined before splitting into lines because a 1024-byte read can end mid-line. For
     * a line containing "time=12.3 ms", the text after the five characters of "time=" up to the
     * first space parses as 12.3, giving PingTime(0.0, 12.3).
     */
    private fun parseTimes(lines: List<String>): List<PingTime> {
        return lines
            .joinToString("")
            .lines()
            .filter { it.contains("time=") }
            .mapNotNull {
                val start = it.indexOf("time=")
                it.substring(start + 5).split(" ").first().toDoubleOrNull()
            }
            .filter { it > 0.0 }
            .map { PingTime(0.0, it) }
    }

    // Reads output chunks until the summary line appears or the stream ends.
    private fun readLines(inputStream: InputStream, lines: List<String>): List<String> {
        var readLines = lines
        while (readLines.isEmpty() || readLines.last().indexOf("packets transmitted") == -1) {
            val buffer = ByteArray(1024)
            val read = try { inputStream.read(buffer) } catch (e: Exception) { break }
            if (read <= 0) {
                break
            }
            readLines = readLines + String(buffer, 0, read, Charset.forName("UTF-8"))
        }
        return readLines
    }

    @Suppress("WeakerAccess")
    companion object {}

    override fun ping(hostname: String, durationMillis: Long): List<PingTime> {
        val reachable = try {
            InetAddress.getByName(hostname).isReachable(1000)
        } catch (e: Exception) {
            false
        }
        // The result is unused; the ping command runs regardless.
        if (!reachable) {
            emptyList<PingTime>()
        }

        var lines: List<String>? = null

        try {
            val process = ProcessBuilder()
                .command("/system/bin/ping", "-i 0.2", "-w ${durationMillis / 1000}", hostname)
                .redirectErrorStream(true).start()
            this.process = process

            lines = process?.inputStream?.let { readLines(it, emptyList()) } ?: emptyList()
        } catch (e: Exception) {
            lines = emptyList()
        } finally {
            try {
                process?.inputStream?.close()
            } catch (e: Exception) {
            }
            try {
                process?.destroy()
            } catch (e: Exception) {
            }
        }
        return parseTimes(lines ?: emptyList())
    }
}
