// Own small classes under the kotlinx.serialization names DispatchSupplier kinds 1, 12, 13 use (the library is not on the class path; no app code builds those kinds).
package kotlinx.serialization.descriptors

import kotlin.reflect.KClass

/** Describes a serialized type: its name, kind and elements. */
interface SerialDescriptor {
    val serialName: String
    val kind: Any
    val elementNames: List<String>
}

object PolymorphicKind { val OPEN: Any = "OPEN" }

object StructureKind { val OBJECT: Any = "OBJECT" }

/** A descriptor built from a name, a kind and its elements. */
open class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: Any,
    override val elementNames: List<String>,
    val typeParametersDescriptors: Array<SerialDescriptor>,
) : SerialDescriptor

/** A descriptor tied to the base class whose registered subclasses it stands for. */
class ContextAwareDescriptor(val original: SerialDescriptor, val baseClass: KClass<*>) : SerialDescriptor by original
