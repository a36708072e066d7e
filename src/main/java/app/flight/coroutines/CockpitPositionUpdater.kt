/*
 * Advances the cockpit aircraft by one refresh step. The distance flown at speedMs during
 * refreshInterval is projected along the current bearing on a sphere and stored as the fragment's
 * new position. cockpitCameraUpdate then runs on the main thread to move the camera and post the
 * next run. CockpitPositionUpdater wraps this step as a suspend block that a dispatcher can
 * launch.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.CockpitFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.RunnableDispatcher
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

suspend fun updateCockpitPosition(
    cockpitFragment: CockpitFragment,
    runnable: RunnableDispatcher
) {
    // distance covered during one update interval
    val disF = cockpitFragment.refreshInterval / 1000.0 * cockpitFragment.speedMs
    val initialLatLng = cockpitFragment.position
    val direction = cockpitFragment.bearing
    val initialLatitude = Math.toRadians(initialLatLng.latitude)
    val initialLongitude = Math.toRadians(initialLatLng.longitude)
    // mean Earth radius in metres
    val angularDistance = disF / 6.371E6
    // destination point along a great circle for the given bearing
    val finalLatitude = asin(
        sin(initialLatitude) * cos(angularDistance) +
                cos(initialLatitude) * sin(angularDistance) * cos(Math.toRadians(direction.toDouble()))
    )
    val finalLongitude = initialLongitude + atan2(
        sin(Math.toRadians(direction.toDouble())) * sin(angularDistance) * cos(initialLatitude),
        cos(angularDistance) - sin(initialLatitude) * sin(finalLatitude)
    )
    // LatLng clamps latitude to ±90 and wraps longitude into -180..180, so the result stays in
    // range after the antimeridian is crossed.
    val nextPosition =
        LatLng(Math.toDegrees(finalLatitude), Math.toDegrees(finalLongitude))
    cockpitFragment.position = nextPosition
    withContext(Dispatchers.Main) {
        cockpitCameraUpdate(nextPosition, cockpitFragment, runnable)
    }
}

/** The coroutine block RunnableDispatcher kind 1 launches: one cockpit position step. */
class CockpitPositionUpdater(val fragment: CockpitFragment, val runnable: RunnableDispatcher, continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updateCockpitPosition(fragment, runnable)
}
