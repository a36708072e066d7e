package viewcompat

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import content.ContentInfoWrapper

/** Builds a content-info record step by step. */
interface ContentInfoBuilder {
    fun build(): ContentInfoCompat
    fun setLinkUri(uri: Uri?)
    fun setFlags(flags: Int)
    fun setExtras(bundle: Bundle?)
}

/** Platform ContentInfo.Builder calls (API 31). */
object ContentInfoBuilders {
    @JvmStatic
    fun newBuilder(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)
    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) { builder.setLinkUri(uri) }
    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) { builder.setFlags(flags) }
    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) { builder.setExtras(extras) }
}

/** A content-info record. */
class ContentInfoCompat(@JvmField val wrapper: ContentInfoWrapper)

/** Content URI, its description and link, kept for later use (kind selects the role). */
class DelayedCallbackHolder(
    @JvmField val uri: Uri, @JvmField val description: ClipDescription, @JvmField val linkUri: Uri?, @JvmField val kind: Int
)

/** Window insets: the four system window insets. */
class WindowInsetsCompat(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) {
    fun getSystemWindowInsetLeft() = left
    fun getSystemWindowInsetTop() = top
    fun getSystemWindowInsetRight() = right
    fun getSystemWindowInsetBottom() = bottom
    fun replaceSystemWindowInsets(l: Int, t: Int, r: Int, b: Int) = WindowInsetsCompat(l, t, r, b)
}

/** Receives window insets for a view. */
interface OnApplyInsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

/** The insets of a view's window root. */
object RootInsets {
    @JvmStatic
    fun of(view: View): WindowInsetsCompat? {
        val insets = view.rootWindowInsets ?: return null
        @Suppress("DEPRECATION")
        return WindowInsetsCompat(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
    }
}

/** Hands insets on to the view's own handling. */
object ViewCompat {
    @JvmStatic
    fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
