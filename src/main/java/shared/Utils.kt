/*
 * Gathers a descriptor builder, a bundle reader, and the set of open camera ids that camera
 * holders share.
 */
package shared

import android.os.Bundle
import android.os.Parcelable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl

/** Helpers DispatchSupplier uses: descriptor building and bundle reads. */
object Utils {
    /** A descriptor named [name] of [kind]; [builder] receives the list it adds element names to. */
    fun buildSerialDescriptor(
        name: String,
        kind: Any,
        typeParameters: Array<SerialDescriptor>,
        builder: (Any?) -> Unit,
    ): SerialDescriptor {
        val names = ArrayList<String>()
        // builder fills the list in place before the descriptor exists. The list then becomes the
        // element names, so the order in which builder adds them is the element order.
        builder(names)
        return SerialDescriptorImpl(name, kind, names, typeParameters)
    }

    /** The parcelables stored under [key] (empty when absent). */
    @Suppress("DEPRECATION")
    fun getParcelableList(bundle: Bundle, key: String): List<Parcelable> =
        bundle.getParcelableArrayList<Parcelable>(key) ?: emptyList()
}

/** State all camera holders share. */
class CameraSharedState {
    @JvmField
    val openCameras = HashSet<String>()
}
