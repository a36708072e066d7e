package imaging

import camera.ImageTags

/** Fixed image info: tag bundle and timestamp. */
class ImageInfoSnapshot(@JvmField val source: Any?, @JvmField val tags: ImageTags, @JvmField val timestamp: Long)
