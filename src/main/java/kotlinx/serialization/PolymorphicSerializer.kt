// Own small classes under the kotlinx.serialization names DispatchSupplier kinds 1, 12, 13 use (the library is not on the class path; no app code builds those kinds).
package kotlinx.serialization

import kotlin.reflect.KClass

/** Serializes values of subclasses of [baseClass]. */
class PolymorphicSerializer<T : Any>(val baseClass: KClass<T>)
