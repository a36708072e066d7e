// Own small classes under the kotlinx.serialization names DispatchSupplier kinds 12, 13 use (the library is not on the class path; no app code builds those kinds).
package kotlinx.serialization.internal

import kotlinx.serialization.descriptors.SerialDescriptor

/** Serializes the single [objectInstance] under [serialName]. */
class ObjectSerializer<T : Any>(val serialName: String, val objectInstance: T)

/** A descriptor's hash from its name, its element names and its type parameters. */
fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int =
    (31 * serialName.hashCode() + elementNames.hashCode()) * 31 + typeParams.contentHashCode()
