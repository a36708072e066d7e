/*
 * Camera manager helpers: an exception wrapper for access failures, a manager paired with the
 * handler its callbacks use, and an availability callback that passes events on through an
 * executor until disabled is set.
 */
package cameraaccess

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Handler
import camera.CameraAvailabilityCallback
import concurrent.CameraExecutor

/** A camera access failure. */
class CameraAccessError(@JvmField val error: CameraAccessException) : Exception(error)

/** The camera manager and the handler its callbacks use. */
class CameraManagerWrapper(@JvmField val manager: CameraManager, @JvmField val handler: Handler) {
    companion object {
        /**
         * create fetches the camera service from the given context.
         */
        @JvmStatic
        fun create(context: Context, handler: Handler) =
            CameraManagerWrapper(context.getSystemService(Context.CAMERA_SERVICE) as CameraManager, handler)
    }
}

/** Forwards availability changes to the callback on the executor until disabled. */
class AvailabilityCallbackWrapper(
    @JvmField val executor: CameraExecutor?, @JvmField val callback: CameraAvailabilityCallback
) : CameraManager.AvailabilityCallback() {
    @JvmField
    val lock = Any()
    @JvmField
    var disabled = false

    override fun onCameraAvailable(cameraId: String) = forward { callback.onCameraAvailable(cameraId) }
    override fun onCameraUnavailable(cameraId: String) = forward { callback.onCameraUnavailable(cameraId) }

    private fun forward(action: () -> Unit) {
        // Only the disabled check holds lock; the callback runs after the lock has been released.
        synchronized(lock) { if (disabled) return }
        // With no executor, the callback runs at once on the thread that delivered the event.
        executor?.execute { action() } ?: action()
    }
}
