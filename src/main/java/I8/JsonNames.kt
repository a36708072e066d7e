// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package I8

/** A tree node of parsed data. */
interface m_2

/** The alternative names an element accepts. */
annotation class u_2(vararg val names: String)

/** Parser settings holder: a_4.m = names are matched without case. */
open class c_2(@JvmField val a_4: Settings) {
    /**
     * A plain holder: m cannot change after construction, so switching the setting means building
     * a new Settings.
     */
    open class Settings(@JvmField val m: Boolean)
}

/** Single instances read by ValueSupplier kinds 7-11. */
class D_2 private constructor() { companion object { @JvmField val b = D_2() } }
/**
 * Like D_2, each class has a private constructor, so the companion's b is the only instance and
 * can be compared by identity.
 */
class w_2 private constructor() { companion object { @JvmField val b = w_2() } }
class t_2 private constructor() { companion object { @JvmField val b = t_2() } }
class A_2 private constructor() { companion object { @JvmField val b = A_2() } }
class g_2 private constructor() { companion object { @JvmField val b = g_2() } }
