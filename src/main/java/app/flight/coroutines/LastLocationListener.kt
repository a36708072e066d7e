package app.flight.coroutines

import android.location.Location
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import app.flightmap.AppConfig

class LastLocationListener(private val fragment: NearbyFragment, private val activity: FragmentActivity) :
    OnCompleteListener<Location>, OnFailureListener {

    /**
     * A failure retries the fetch, so a persistent failure keeps requesting indefinitely.
     */
    override fun onFailure(exception: Exception) {
        fragment.fetchLastLocation(activity)
    }

    override fun onComplete(task: Task<Location>) {
        // A null last location also retries; a found location is ignored once locationRequested is
        // set.
        task.result?.let { location ->
            if (!fragment.locationRequested) {
                val latLng = LatLng(location.latitude, location.longitude)
                AppConfig.onLocationFound(latLng)
            }
        } ?: fragment.fetchLastLocation(activity)
    }
}
