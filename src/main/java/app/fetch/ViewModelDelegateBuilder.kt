/*
 * Holds one replaceable suspending loader; @JvmField exposes it to Java as a plain public field.
 */
package app.fetch

import app.data.FetchInput

/** Holds the data source fetches load from. */
class ViewModelDelegateBuilder(@JvmField var dataSource: DataSource) {
    fun interface DataSource {
        suspend fun load(input: FetchInput): Any?
    }
}
