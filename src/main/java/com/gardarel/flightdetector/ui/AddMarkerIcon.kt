/*
 * Each createMarkerIcon call builds a new MarkerIconLoader2 from planeName and the activity and
 * returns its load() result.
 */
package com.gardarel.flightdetector.ui

import androidx.fragment.app.FragmentActivity
import app.flight.coroutines.MarkerIconLoader2

// Marker icon of the plane on the view route screen, by aircraft type code.
class AddMarkerIcon(private val planeName: String) {
    fun createMarkerIcon(activity: FragmentActivity) = MarkerIconLoader2(planeName, activity).load()
}
