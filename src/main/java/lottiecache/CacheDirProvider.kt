package lottiecache

import android.content.Context

/** The context whose cache directory holds network downloads. */
class CacheDirProvider(@JvmField val context: Context)
