/*
 * Derives a zoom from the owner's default radius, then loads nearby locations at that zoom.
 */
package app.flight.coroutines

class CameraZoomCoroutine(val owner: NearbyFragment) {
    suspend fun run() {
        val zoom = NearbyFragment.zoomForRadius(owner, owner.defaultRadius)
        NearbyFragment.loadNearbyLocations(owner, zoom)
    }
}
