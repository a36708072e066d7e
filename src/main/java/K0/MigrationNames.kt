// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package K0

/** The keys to migrate: all (empty = every key). */
object k { @JvmField val a: Set<String> = emptySet() }

/** A migration of [keys] (null = none) from shared preferences. */
open class j_2(@JvmField val keys: Set<String>?, @JvmField val extra: Any?)

/** A migration condition of [kind]. */
open class i_2(@JvmField val kind: Int, @JvmField val extra: Any?)
