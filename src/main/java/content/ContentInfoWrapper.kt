package content

import android.view.ContentInfo

/** Wraps a platform ContentInfo. */
class ContentInfoWrapper(@JvmField val info: ContentInfo)
