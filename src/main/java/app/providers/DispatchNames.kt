/*
 * A marker interface and a consumer that fills a name list; the serializer is held, but only the
 * code decides what is added.
 */
package app.providers

/** A source of ids: DispatchSupplier kind 0 hands out a new random id for it. */
interface IdSource

/**
 * Adds a descriptor's elements (DispatchSupplier kinds 1 and 13): code 2 = the polymorphic
 * "type" and "value" elements, any other code = none (an object has no elements).
 */
class DispatchConsumer(val serializer: Any?, val code: Int) : (Any?) -> Unit {
    override fun invoke(names: Any?) {
        if (code == 2) {
            // The argument must be a mutable string list; each call appends both names again.
            @Suppress("UNCHECKED_CAST")
            (names as MutableList<String>).addAll(listOf("type", "value"))
        }
    }
}
