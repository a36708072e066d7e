// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package Z0

/**
 * Plain aliases: each name is the navigation type itself, so all of its members apply unchanged.
 */
typealias h_2 = androidx.navigation.NavBackStackEntry
typealias w_2 = androidx.navigation.NavDestination
