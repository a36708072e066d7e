// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package o8

/** Variance of a type argument. */
enum class m_2 { INVARIANT, IN, OUT }

/** A type argument: variance a (null = star) and type b. */
open class l(@JvmField val a: m_2?, @JvmField val b: Any?)
