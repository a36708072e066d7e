// Own small types under the R8 names ProcessInfoHelper uses: a process's details and their builder.
package K5

/** Details of one app process. */
abstract class D0_2 {
    abstract val a_4: String
    abstract val b: Int
    abstract val c: Int
    abstract val d: Boolean
}

/** Process details: a_4 name, b pid, c importance, d whether it is the main process. */
class a0_2(override val a_4: String, override val b: Int, override val c: Int, override val d: Boolean) : D0_2()

/** Builds process details; bits of e mark pid (1), importance (2) and the main flag (4) as set. */
class Z_2 {
    @JvmField var a_4: String? = null
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = false
    /**
     * Callers set a bit here as they fill each field. Only the value 7, with all three bits set,
     * lets a() build.
     */
    @JvmField var e: Byte = 0

    fun a(): a0_2 {
        // The name and all three bits are required. e = 3 (pid and importance set, main flag not)
        // still throws IllegalStateException.
        check(e.toInt() == 7 && a_4 != null) { "Missing required properties" }
        return a0_2(a_4!!, b, c, d)
    }
}
