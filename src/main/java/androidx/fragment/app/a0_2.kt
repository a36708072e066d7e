// Own small type under the R8 name FragmentBackCallback2 kind 14 uses (a fragment manager's back handling; no app code builds that kind).
package androidx.fragment.app

/** x(true) runs pending work; when the back callback h is enabled (h.a) N() pops, else the dispatcher g passes the press on (g.c()). */
abstract class a0_2 {
    abstract val h: BackCallback
    abstract val g: Dispatcher
    abstract fun x(force: Boolean): Boolean
    abstract fun N()

    /**
     * Small interfaces, so implementations can supply any back callback with an enabled flag a and
     * any dispatcher with c().
     */
    interface BackCallback { val a: Boolean }
    interface Dispatcher { fun c() }
}
