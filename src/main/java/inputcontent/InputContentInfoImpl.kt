package inputcontent

import android.content.ClipDescription
import android.net.Uri

/** Content a keyboard commits: URI, description and link. */
class InputContentInfoImpl(@JvmField val contentUri: Uri, @JvmField val description: ClipDescription, @JvmField val linkUri: Uri?)
