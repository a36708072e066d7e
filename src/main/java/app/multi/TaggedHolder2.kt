/*
 * Accumulates type and factory pairs in insertion order; duplicates are kept, and the array is a
 * snapshot taken at the time of the call.
 */
package app.multi

import kotlin.reflect.KClass

/** Collects view-model initializers, each a type with the factory that builds it (ValueSupplier kind 13). */
class TaggedHolder2(val tag: Int) {
    private val initializers = ArrayList<Pair<KClass<*>, (Any?) -> Any?>>()

    fun addInitializer(type: KClass<*>, factory: (Any?) -> Any?) {
        initializers.add(type to factory)
    }

    fun toInitializerArray(): Array<Pair<KClass<*>, (Any?) -> Any?>> = initializers.toTypedArray()
}
