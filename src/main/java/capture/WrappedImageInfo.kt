/*
 * Image info that reads its timestamp from the snapshot each time it is asked.
 */
package capture

import image.ImageInfo
import imaging.ImageInfoSnapshot

/** Image info backed by a snapshot. */
class WrappedImageInfo(@JvmField val snapshot: ImageInfoSnapshot) : ImageInfo {
    override fun getTimestamp() = snapshot.timestamp
}
