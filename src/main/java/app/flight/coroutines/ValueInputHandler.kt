/*
 * Turns the radius input text into an Int and applies the zoom that zoomForRadius returns for it.
 */
package app.flight.coroutines

class ValueInputHandler(val owner: NearbyFragment) {

    suspend fun handle() {
        owner.applyZoom(owner.zoomForRadius(q8.p_2.y0(4, q8.p_2.z0(owner.sheetBinding.radiusInput.text).toString()).toInt()))
    }
}
