/*
 * Supplies the two ways out of the view route screen, to the map and to flight details. Each call
 * builds a fresh NavDirections from its action id, and neither action carries arguments.
 */
package com.gardarel.flightdetector.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.flightdetector.R

/** The navigation actions that leave the view route screen. */
class ViewRouteFragmentDirections private constructor() {
    companion object {
        fun actionViewRouteFragmentToMapFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_viewRouteFragment_to_mapFragment)

        fun actionViewRouteFragmentToFlightDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_viewRouteFragment_to_flightDetailFragment)
    }
}
