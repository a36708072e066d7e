/*
 * Builds the route in the shared ViewRouteFragment.flightPath list and splits it into the
 * fragment's traveledPoints and remainingPoints. Endpoints come from AppConfig.flightDetail when
 * it has all four coordinates, otherwise from AppConfig.simpleFlight; a current point is then
 * located with indexOnPath and inserted there. viewRouteUpdateCoroutine runs last, on the main
 * dispatcher.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.ViewRouteFragment
import com.google.android.gms.maps.model.LatLng
import app.flightmap.AppConfig
import geo.indexOnPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun routeLoadCoroutine(fragment: ViewRouteFragment) {
        val path = ViewRouteFragment.flightPath
        val flightDetail = AppConfig.flightDetail
        // With no flightDetail the simpleFlight airports are used; a flightDetail missing any of
        // the four coordinates adds no endpoints.
        if (flightDetail == null) {
            val simpleFlight = AppConfig.simpleFlight
            if (simpleFlight != null) {
                val aporgla = simpleFlight.aporgla
                val aporglo = simpleFlight.aporglo
                val apdstla = simpleFlight.apdstla
                val apdstlo = simpleFlight.apdstlo
                // Origin goes to the front and destination to the end, so points already in
                // flightPath stay between them.
                path.add(0, LatLng(aporgla, aporglo))
                path.add(LatLng(apdstla, apdstlo))
            }
        } else if (flightDetail.departureLatitude != null && flightDetail.departureLongitude != null && flightDetail.arrivalLatitude != null && flightDetail.arrivalLongitude != null) {
            val departureLatitude = flightDetail.departureLatitude
            val departureLongitude = flightDetail.departureLongitude
            path.add(0, LatLng(departureLatitude, departureLongitude))
            val arrivalLatitude = flightDetail.arrivalLatitude
            val arrivalLongitude = flightDetail.arrivalLongitude
            path.add(LatLng(arrivalLatitude, arrivalLongitude))
        }
        // Without a detail arrival latitude, the simpleFlight aporgla and aporglo serve as the
        // current point, each defaulting to 0.0.
        if (AppConfig.flightDetail == null || AppConfig.flightDetail!!.arrivalLatitude == null) {
            val simpleFlight2 = AppConfig.simpleFlight
            if (simpleFlight2 != null) {
                val apdstla2 = simpleFlight2.apdstla
                val aporgla2 = AppConfig.simpleFlight?.aporgla ?: 0.0
                val aporglo2 = AppConfig.simpleFlight?.aporglo ?: 0.0
                val currentLatLng = LatLng(aporgla2, aporglo2)
                val currentPointIndex = indexOnPath(currentLatLng, path)
                if (currentPointIndex != -1) {
                    // Example: path A,B,C,D with index 2 becomes A,B,P,C,D; traveledPoints gets
                    // A,B and remainingPoints the last 3, P,C,D, so the inserted point starts the
                    // remaining part.
                    path.add(currentPointIndex, currentLatLng)
                    fragment.traveledPoints.addAll(path.take(currentPointIndex))
                    fragment.remainingPoints.addAll(path.takeLast(path.size - currentPointIndex))
                } else {
                    // A result of -1 puts the whole path in traveledPoints and leaves
                    // remainingPoints unchanged.
                    fragment.traveledPoints.addAll(path)
                }
            } else {
                fragment.traveledPoints.addAll(path)
            }
        } else {
            // Current coordinates are strings; null or unparseable values become 0.0.
            val currentLatitude = AppConfig.flightDetail?.currentLatitude?.toDoubleOrNull() ?: 0.0
            val currentLongitude = AppConfig.flightDetail?.currentLongitude?.toDoubleOrNull() ?: 0.0
            val currentLatLngNull = LatLng(currentLatitude, currentLongitude)
            val indexNull = indexOnPath(currentLatLngNull, path)
            if (indexNull != -1) {
                path.add(indexNull, currentLatLngNull)
                fragment.traveledPoints.addAll(path.take(indexNull))
                fragment.remainingPoints.addAll(path.takeLast(path.size - indexNull))
            } else {
                fragment.traveledPoints.addAll(path)
            }
        }
        withContext(Dispatchers.Main) { fragment.viewRouteUpdateCoroutine() }
    }
