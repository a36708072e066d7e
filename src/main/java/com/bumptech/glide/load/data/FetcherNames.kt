// Own small types under the R8 names AdapterBridge's loader roles use (Glide fetchers no app code builds).
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

/** A data fetcher: where its data comes from. */
interface e_2 {
    /**
     * Returns what the fetcher reads from, untyped so that each fetcher can report its own kind of
     * source.
     */
    fun source(): Any?
}

/** Fetches an asset by path. */
class j_2(@JvmField val assets: AssetManager, @JvmField val path: String, @JvmField val kind: Int) : e_2 {
    /**
     * The path string is the source; no asset is opened here.
     */
    override fun source(): Any? = path
}

/** Fetches a content URI through the resolver. */
class m_2(@JvmField val kind: Int, @JvmField val uri: Uri, @JvmField val resolver: ContentResolver) : e_2 {
    /**
     * The uri is the source; source() does not touch the resolver.
     */
    override fun source(): Any? = uri
}
