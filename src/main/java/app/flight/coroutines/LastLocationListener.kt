package app.flight.coroutines

import android.location.Location
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import app.flightmap.AppConfig
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LastLocationListener(private val fragment: NearbyFragment, private val activity: FragmentActivity) :
    OnCompleteListener<Location>, OnFailureListener {

    /**
     * A failure retries the fetch after 2 s, for as long as the screen lives.
     */
    override fun onFailure(exception: Exception) {
        retryLater()
    }

    // Retrying at once would spin the main thread while no fix exists, so each retry waits 2 s.
    private fun retryLater() {
        fragment.lifecycleScope.launch { delay(2000L); fragment.fetchLastLocation(activity) }
    }

    override fun onComplete(task: Task<Location>) {
        // A null last location also retries; a found location is ignored once locationRequested is
        // set. A failed task is retried by onFailure.
        if (!task.isSuccessful) return
        task.result?.let { location ->
            if (!fragment.locationRequested) {
                val latLng = LatLng(location.latitude, location.longitude)
                AppConfig.onLocationFound(latLng)
            }
        } ?: retryLater()
    }
}
