/*
 * A listener called with each finished camera2 capture result, and a holder of seven nullable
 * untyped values passed by position.
 */
package app.camera.capture

import android.hardware.camera2.TotalCaptureResult

/** Receives each completed capture result. */
interface CaptureResultListener {
    fun onCaptureResult(result: TotalCaptureResult)
}

/** Seven positional slots handed to a factory. */
class ObjectSlots(
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?,
    @JvmField val fifth: Any?, @JvmField val sixth: Any?, @JvmField val seventh: Any?
)
