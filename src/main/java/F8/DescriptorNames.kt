// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package F8

/** A described type: kind d(), element count e(), element name f(i), element annotations g(i), name i(). */
interface g_2 {
    fun d(): Any?
    fun e(): Int
    /**
     * The index runs from 0 to e() minus 1. o_2.f calls this to name both clashing elements in its
     * error message.
     */
    fun f(index: Int): String
    fun g(index: Int): List<Annotation>
    fun i(): String
}

/** Builds the element list of a described class. */
open class a(@JvmField val name: String) {
    @JvmField var b: List<Any?> = emptyList()
    /**
     * names and elements grow in step through a(builder, name, descriptor), so the same index in
     * both lists refers to one element. Adding to either list directly breaks that pairing.
     */
    @JvmField val names = ArrayList<String>()
    @JvmField val elements = ArrayList<g_2>()

    companion object {
        /** Adds one element under [name]. */
        @JvmStatic fun a(builder: a, name: String, descriptor: g_2) {
            builder.names.add(name)
            builder.elements.add(descriptor)
        }
    }
}

/** A described class with its element names f and element descriptors g. */
open class h_2(@JvmField val f: Array<String>, @JvmField val g: Array<g_2>)

/** The kinds a descriptor can have. */
class j_2 private constructor(@JvmField val name: String) {
    override fun toString() = name
    companion object {
        /**
         * The constructor is private and equals is not overridden, so these constants compare by
         * identity. toString gives the printable name.
         */
        @JvmField val g = j_2("CONTEXTUAL")
        @JvmField val h = j_2("ENUM")
    }
}
