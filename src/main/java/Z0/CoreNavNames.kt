// Navigation names app.core's destinations use, under their R8 names.
package Z0

/**
 * Star-projected, so a navigator of any destination type fits this alias.
 */
typealias M_2 = androidx.navigation.Navigator<out androidx.navigation.NavDestination>
typealias e_2 = androidx.navigation.FloatingWindow
