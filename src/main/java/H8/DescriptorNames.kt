// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package H8

import F8.g_2

/** A descriptor with element names e, element descriptor h(i), and k(name, optional) to add one. */
open class d0_2(@JvmField val name: String, size: Int) {
    /**
     * Sized once from size and filled in call order by k. Slots not yet added stay null.
     */
    @JvmField val e = arrayOfNulls<String>(size)
    @JvmField val elements = ArrayList<g_2>()
    private var added = 0
    /**
     * The index must be below elements.size, or the list lookup throws.
     */
    open fun h(index: Int): g_2 = elements[index]
    /**
     * Stores name at slot added, then advances added. With size 2, two calls fill e[0] and e[1],
     * and a third overruns the array and throws.
     */
    open fun k(name: String, optional: Boolean) { e[added++] = name }
}

/** The descriptor of an enum class (ScreenActionTask kind 1). */
class x_2(name: String, size: Int) : d0_2(name, size)

/** An enum's constants in a. */
open class y_2(@JvmField val a: Array<out Enum<*>>)

/** Three element serializers, each with its descriptor (ActionHandler kind 15). */
open class r0_2(@JvmField val a: Described, @JvmField val b: Described, @JvmField val c: Described) {
    /**
     * Lets r0_2 read each serializer's descriptor without knowing its concrete type.
     */
    interface Described { val descriptor: g_2 }
}

/** Holds the string descriptor in b (ActionHandler kind 2). */
object q0_2 { @JvmField val b: g_2 = K5.u0_2.h("kotlin.String", "STRING", emptyArray()) }
