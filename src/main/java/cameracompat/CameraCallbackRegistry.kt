/*
 * Holds an untyped handler and a HashMap, typed as Any, for availability callback wrappers.
 */
package cameracompat

import android.os.Handler

/** Availability callback wrappers by callback, and the handler camera calls use. */
class CameraCallbackRegistry(@JvmField val handler: Any?) {
    @JvmField
    val callbacks: Any = HashMap<Any?, Any?>()
}
