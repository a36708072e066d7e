/*
 * Holds one fetch: the callback that reports readiness, failure or a reschedule, a helper carrying
 * the cache decision, and two mutable slots for the current load and the data waiting to be
 * cached.
 */
package app.misc

import modelload.LoadData
import modelload.SourceFetcher

/** A load in progress: its current data, cache choice and where results go. */
class SourceFetchGenerator(@JvmField val callback: Callback, @JvmField val helper: Helper, @JvmField val originalKey: Any?) {
    interface Callback {
        fun onFetcherReady(key: Any?, data: Any?, fetcher: SourceFetcher, source: Any?, attemptedKey: Any?)
        fun onFetcherFailed(key: Any?, e: Exception, fetcher: SourceFetcher, source: Any?)
        fun reschedule(reason: Int)
    }

    fun interface CacheStrategy {
        fun isDataCacheable(source: Any?): Boolean
    }

    class Helper(@JvmField val cacheStrategy: CacheStrategy)

    @JvmField
    var loadingData: LoadData? = null
    @JvmField
    var dataToCache: Any? = null
}
