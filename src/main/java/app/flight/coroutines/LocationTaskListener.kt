package app.flight.coroutines

import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.flightmap.AppConfig
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * Handles the result of getting the current location and refreshes the map accordingly.
 */
internal class LocationTaskListener(
    private val fragment: MapFragment,
    private val activity: FragmentActivity
) : OnCompleteListener<Location>, OnFailureListener {

    override fun onComplete(task: Task<Location>) {
        // A null result means no location is known yet, so the default location is shown instead.
        // A failed task is handled by onFailure.
        if (!task.isSuccessful) return
        val location: Location? = task.result as Location?
        if (location != null) {
            MapFragment.currentLatLng = LatLng(location.latitude, location.longitude)
            fragment.startPlanesJob(true)
            // The camera moves after refreshMap, so the visible bounds read below come from the
            // new zoom-4 view.
            fragment.googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude),
                    4.0f
                )
            )
            // Nothing is reported when the map or its projection is not ready yet.
            fragment.googleMap?.projection?.visibleRegion?.latLngBounds?.let {
                AppConfig.onRefresh(it)
            }
        } else {
            fragment.moveToCurrentLocation()
        }
    }

    /**
     * A failed lookup falls back the same way as a null location.
     */
    override fun onFailure(e: Exception) {
        fragment.moveToCurrentLocation()
    }
}
