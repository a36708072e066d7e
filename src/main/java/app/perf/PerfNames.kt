/*
 * Small trace parts: a named counter backed by AtomicLong, and a holder for a session id.
 */
package app.perf

import java.util.concurrent.atomic.AtomicLong

/** A named counter of a trace. */
class TraceCounter(@JvmField val name: String) {
    @JvmField
    val count = AtomicLong()
}

/** A session a trace ran in. */
class SessionRecord(@JvmField val sessionId: String) {
    companion object {
        /**
         * An empty list gives null rather than an empty array; otherwise the result holds the ids
         * in list order.
         */
        @JvmStatic
        fun toProtoArray(sessions: List<SessionRecord>): Array<Any>? =
            if (sessions.isEmpty()) null else Array(sessions.size) { sessions[it].sessionId }
    }
}
