/*
 * Computes a zoom level from the host's default radius and loads nearby locations at that zoom.
 */
package app.flight.coroutines

internal class FloatAnimationCoroutine(
    private val host: FlightListFragment
) {
    suspend fun run() {
        val zoom = host.zoomForRadius(host.defaultRadius)
        host.loadNearbyLocations(zoom)
    }
}
