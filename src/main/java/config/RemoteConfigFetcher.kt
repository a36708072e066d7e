/*
 * Keeps connection state for realtime config fetching. The connecting flag gates canConnect,
 * retryLater counts an attempt and clears that flag, and the metadata client holds when the
 * backoff ends.
 */
package config

import java.util.Date
import java.util.concurrent.Executor

/** Realtime config fetch state: one connection at a time, with a backoff window. */
class RemoteConfigFetcher(@JvmField val executor: Executor, @JvmField val installations: Any?) {
    class BackoffMetadata(@JvmField val backoffEnd: Date)

    class MetadataClient {
        /**
         * Date(0) is the epoch, so the backoff has already ended until a later date is stored.
         */
        @JvmField
        var backoffEnd = Date(0L)

        /**
         * The new BackoffMetadata receives the same Date object, which is not copied.
         */
        fun getBackoffMetadata() = BackoffMetadata(backoffEnd)
    }

    fun interface Clock {
        fun currentTimeMillis(): Long
    }

    @JvmField
    var isConnecting = false
    @JvmField
    val metadataClient = MetadataClient()
    @JvmField
    val clock = Clock { System.currentTimeMillis() }
    @JvmField
    var retries = 0

    fun canConnect(): Boolean = !isConnecting

    fun retryLater() {
        retries++
        isConnecting = false
    }
}
