// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package w1

import java.lang.reflect.Method

/** The database's hidden thread-session getter, looked up once (null when not reachable). */
object c_2 {
    /**
     * lazy runs the supplier on the first read of d.value and keeps its result, null included. Its
     * default lock lets only one thread do the lookup, and a non-Method result fails the cast.
     */
    @JvmField val d: Lazy<Method?> = lazy { app.flight.coroutines.ValueSupplier(20).invoke() as Method? }
}
