/*
 * Declares the image-reader operations callers use: fetching the latest or next image (either may
 * return null), querying size, format and capacity, the output Surface, a listener run on a given
 * executor, and closing.
 */
package reader

import android.view.Surface
import image.CameraImage
import java.util.concurrent.Executor

/** The platform-side image reader AdapterBase's reader role forwards to. */
interface BackPressedDispatcher {
    fun acquireLatestImage(): CameraImage?
    fun acquireNextImage(): CameraImage?
    fun getMaxImages(): Int
    fun getImageFormat(): Int
    fun getHeight(): Int
    fun getWidth(): Int
    fun getSurface(): Surface
    fun clearOnImageAvailableListener()
    fun setOnImageAvailableListener(listener: Any, executor: Executor)
    fun close()
}
