/*
 * Small camera types used by the capture code: a tag bundle, an image reader contract with its
 * listener, value and availability observers, per-camera holders, close and release hooks, and a
 * quirk list. StateCallbackWrapper sits between the camera framework and a real device
 * StateCallback and passes each event on through an executor. ConstraintAdapter tells whether a
 * quirk of a given class applies to a camera.
 */
package camera

import android.view.Surface
import image.CameraImage
import java.util.concurrent.Executor

/** Tag bundle of an image. */
class ImageTags private constructor(@JvmField val tags: Map<String, Any?>) {
    companion object {
        @JvmField
        val EMPTY = ImageTags(emptyMap())
    }
}

/** Told when the reader has a new image. */
fun interface ImageAvailableListener {
    fun onImageAvailable(source: ImageReaderSource)
}

/** An image reader. */
interface ImageReaderSource {
    /**
     * A null result means no image was handed out.
     */
    fun acquireLatestImage(): CameraImage?
    fun acquireNextImage(): CameraImage?
    fun getMaxImages(): Int
    fun getImageFormat(): Int
    fun getHeight(): Int
    fun getWidth(): Int
    fun getSurface(): Surface
    fun clearOnImageAvailableListener()
    fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor)
    fun close()
}

/** Observes values and errors of a source. */
interface ValueObserver {
    fun onNewData(o: Any?)
    fun onError(e: Throwable)
}

/** Told when a camera becomes available or unavailable. */
open class CameraAvailabilityCallback {
    /**
     * Both methods do nothing by default, so a subclass overrides only the event it needs.
     */
    open fun onCameraAvailable(cameraId: String) {}
    open fun onCameraUnavailable(cameraId: String) {}
}

/** One camera's id, manager and the state all cameras share. */
class CameraInfoHolder(
    @JvmField val context: android.content.Context, @JvmField val cameraId: String,
    @JvmField val manager: cameraaccess.CameraManagerWrapper, @JvmField val state: shared.CameraSharedState
)

/** Moves camera device callbacks onto an executor. */
class StateCallbackWrapper(
    @JvmField val executor: concurrent.CameraExecutor, @JvmField val callback: android.hardware.camera2.CameraDevice.StateCallback
) : android.hardware.camera2.CameraDevice.StateCallback() {
    /**
     * Each event is handed to the executor and this method returns at once. The wrapped callback
     * runs whenever the executor gets to it, in the order the executor keeps.
     */
    override fun onOpened(camera: android.hardware.camera2.CameraDevice) = executor.execute { callback.onOpened(camera) }
    override fun onDisconnected(camera: android.hardware.camera2.CameraDevice) = executor.execute { callback.onDisconnected(camera) }
    override fun onError(camera: android.hardware.camera2.CameraDevice, error: Int) = executor.execute { callback.onError(camera, error) }
}

/** A camera resource to release. */
fun interface CameraResource {
    fun close()
}

/** A surface that can be closed. */
fun interface ClosableSurface {
    fun close()
}

/** A camera quirk (marker). */
interface FlightArMapCoroutine

/** The quirks that apply to one camera. */
class ConstraintAdapter(@JvmField val quirks: List<FlightArMapCoroutine>) {
    /**
     * isInstance also matches subclasses, and an empty list gives false. For instance,
     * contains(FlightArMapCoroutine::class.java) is true exactly when quirks is non-empty.
     */
    fun contains(type: Class<*>): Boolean = quirks.any { type.isInstance(it) }
}

/** A consent choice being saved. */
class ChoiceAdapter(@JvmField val key: String)

/** Releases a preview surface. */
fun interface ReleaseCallback {
    fun release()
}

/** Observes a camera state value. */
fun interface StateObserver : androidx.lifecycle.Observer<Any?>
