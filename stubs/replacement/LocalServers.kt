// Stand-in replacement for the two remote APIs: one small HTTP/WebSocket server on 127.0.0.1 serving FlightApi, its live socket and ChatApi.
package replacement

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64

/**
 * Runs one loopback HTTP server, started once per process on a free port, and writes its URL into
 * the three system properties so the app's clients reach it. Each accepted connection gets its own
 * daemon thread, which reads the request line, headers and body. Paths ending in
 * ":generateContent" go to ChatApi and all others to FlightApi; the answer goes back as JSON and
 * the connection closes. A WebSocket upgrade instead keeps the last text message as a filter and
 * resends live_flights results every five seconds.
 */
object LocalServers {
    private var base: String? = null
    private val gson = Gson()

    /**
     * Starts the server once per process on a free port and points the app's settings at it
     * ("flight.api.url", "chat.api.url", "flight.socket.url"). Call it before the app first uses RetrofitClient.
     * Returns the base URL, e.g. "http://127.0.0.1:41234/".
     */
    @JvmStatic
    @Synchronized
    fun start(): String {
        base?.let { return it }
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val url = "http://127.0.0.1:${server.localPort}/"
        System.setProperty("flight.api.url", url)
        System.setProperty("chat.api.url", url)
        System.setProperty("flight.socket.url", url)
        daemon { while (true) server.accept().let { s -> daemon { serve(s) } } }
        base = url
        return url
    }

    private fun daemon(block: () -> Unit) = Thread { runCatching(block) }.apply { isDaemon = true; start() }

    private fun readLine(inp: InputStream): String? {
        val sb = StringBuilder()
        while (true) {
            val c = inp.read()
            if (c == -1) return if (sb.isEmpty()) null else sb.toString()
            if (c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    private fun serve(s: Socket): Unit = s.use {
        val inp = DataInputStream(s.getInputStream().buffered())
        val out = s.getOutputStream()
        val request = readLine(inp) ?: return
        val headers = generateSequence { readLine(inp)?.takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        if (headers["upgrade"].equals("websocket", true)) return liveSocket(s, inp, out, headers["sec-websocket-key"].orEmpty())
        val body = String(bytes(inp, headers["content-length"]?.toIntOrNull() ?: 0), Charsets.UTF_8)
        val target = request.split(' ').getOrElse(1) { "/" }
        val path = target.substringBefore('?')
        val query = target.substringAfter('?', "").split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
        val now = System.currentTimeMillis()
        val (code, answer) = runCatching {
            if (path.endsWith(":generateContent")) 200 to ChatApi.handle(path, json, now) else FlightApi.handle(path, query, json, now)
        }.getOrElse { 500 to mapOf("status" to "error", "message" to it.toString()) }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        out.write(("HTTP/1.1 $code ${if (code == 200) "OK" else "Error"}\r\nContent-Type: application/json; charset=utf-8\r\n" +
            "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray())
        out.write(bytes)
        out.flush()
    }

    /**
     * The live-flights socket: each text message is a NearbyPlanesBody; the answer is the filtered live_flights JSON,
     * sent again every 5 seconds with the planes' new positions until the client closes.
     */
    private fun liveSocket(s: Socket, inp: DataInputStream, out: OutputStream, key: String) {
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        var filter: JsonObject? = null
        while (true) {
            s.soTimeout = 5000
            val first = try { inp.read() } catch (e: SocketTimeoutException) { -2 }
            s.soTimeout = 0
            if (first == -1) return
            if (first != -2) {
                val b1 = inp.read()
                var len = (b1 and 0x7f).toLong()
                if (len == 126L) len = ((inp.read() shl 8) or inp.read()).toLong()
                else if (len == 127L) len = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or inp.read().toLong() }
                val mask = if ((b1 and 0x80) != 0) bytes(inp, 4) else ByteArray(4)
                val payload = bytes(inp, len.toInt())
                for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (first and 0x0f) {
                    8 -> return frame(out, 0x88, ByteArray(0))
                    9 -> { frame(out, 0x8a, payload); continue }
                    1 -> filter = runCatching { JsonParser.parseString(String(payload, Charsets.UTF_8)).asJsonObject }.getOrNull()
                    else -> continue
                }
            }
            val f = filter ?: continue
            val now = System.currentTimeMillis()
            frame(out, 0x81, gson.toJson(FlightApi.handle("/api/live_flights", emptyMap(), f, now).second).toByteArray(Charsets.UTF_8))
        }
    }

    private fun bytes(inp: DataInputStream, n: Int) = ByteArray(n).also { inp.readFully(it) }

    private fun frame(out: OutputStream, head: Int, payload: ByteArray) {
        out.write(head)
        val n = payload.size
        when {
            n < 126 -> out.write(n)
            n < 65536 -> { out.write(126); out.write(n shr 8); out.write(n and 0xff) }
            else -> { out.write(127); for (i in 7 downTo 0) out.write(((n.toLong() shr (8 * i)) and 0xff).toInt()) }
        }
        out.write(payload)
        out.flush()
    }
}
