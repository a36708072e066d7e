// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package T8

/** Store helpers: t hands back the built store. */
object l {
    /**
     * Returns store exactly as given, with no copy or check, so a null store comes back as null.
     */
    @JvmStatic fun t(store: Any?): Any? = store
    /** A child view by id (ViewBindings.findChildViewById), as BenefitsAdapter reads its rows. */
    @JvmStatic fun <T : android.view.View> g(id: Int, root: android.view.View): T? = root.findViewById(id)
}
