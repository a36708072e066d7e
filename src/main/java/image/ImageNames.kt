package image

import android.util.Size
import capture.WrappedImageInfo

/** Capture metadata of an image. */
interface ImageInfo {
    fun getTimestamp(): Long
}

/** A camera image. */
interface CameraImage {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getImageInfo(): ImageInfo
}

/** An image with its size and info replaced. */
class SettableCameraImage(@JvmField val image: CameraImage, @JvmField val size: Size, @JvmField val info: WrappedImageInfo) : CameraImage {
    override fun getWidth() = size.width
    override fun getHeight() = size.height
    override fun getImageInfo(): ImageInfo = info
}
