/*
 * Pairs a source key with the fetcher that supplies that source's data.
 */
package modelload

/** A fetcher of one source: d() tells where its data comes from. */
interface SourceFetcher {
    fun d(): Any?
}

/** What a load needs: the source key and its fetcher. */
class LoadData(@JvmField val sourceKey: Any?, @JvmField val fetcher: SourceFetcher)
