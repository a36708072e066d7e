/*
 * Wraps a camera device together with the executor for its callbacks, with an API 28 subclass that
 * adds only its type, and wraps camera characteristics for typed lookups.
 */
package app.camera.compat

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import java.util.concurrent.Executor

/** A camera device and the executor its callbacks run on (before API 28 a handler). */
open class CameraDeviceCompat(@JvmField val device: CameraDevice, @JvmField val executor: Executor?)

/** API 28+: the device takes an executor itself. */
class CameraDeviceApi28(device: CameraDevice, executor: Executor?) : CameraDeviceCompat(device, executor)

/** Camera characteristics lookup. */
class CharacteristicsCompat(@JvmField val characteristics: CameraCharacteristics) {
    /**
     * Returns null when the device does not report the key.
     */
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
