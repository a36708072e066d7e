/*
 * Routes NearbyFragment's location permission and location settings results into the next step of
 * finding the user's position. A granted permission either fetches the current location or, with
 * location off, runs a settings check whose failure listener is a new instance of this class; a
 * resolvable failure launches the fragment's settingsLauncher. A settings result of RESULT_OK then
 * shows loading and fetches the last location when the network is up, or fills the empty state
 * otherwise. All view changes go through the fragment's binding.
 */
package app.flight.coroutines

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import android.Manifest
import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnFailureListener
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.showToast
import app.flightmap.showView

// kind 0 handles the permission request result, any other kind the location settings resolution result
class LocationSettingsListener(private val fragment: NearbyFragment, private val kind: Int) :
    ActivityResultCallback<Any>, OnFailureListener {

    /**
     * result is Any so one class can serve both callbacks; each branch casts it to the type its
     * kind delivers, Boolean or ActivityResult, and a mismatch throws ClassCastException.
     */
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val b = fragment
                if (result as Boolean) {
                    if (!b.isLocationEnabled(b.requireContext())) {
                        val context = b.requireContext()
                        // Only a settings failure is listened for; when the check succeeds nothing
                        // further happens here.
                        val locationRequest = LocationRequest.create().apply {
                            priority = 100
                        }
                        val locationSettingsRequest = LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest)
                            .build()
                        val nearbyFragment = b
                        val settingsClient = LocationServices.getSettingsClient(context)
                        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
                        // The kind given here does not matter, since onFailure never reads kind.
                        task.addOnFailureListener(
                            LocationSettingsListener(
                                nearbyFragment,
                                2
                            )
                        )
                    } else {
                        b.fetchCurrentLocation()
                    }
                } else if (!b.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Reached on denial when no rationale should be shown; when one should, this
                    // branch does nothing.
                    val alertDialog = MaterialAlertDialogBuilder(b.requireContext())
                        .setTitle(b.getString(com.gardarel.flightdetector.R.string.permission_required))
                        .setMessage(b.getString(com.gardarel.flightdetector.R.string.location_permission_required))
                    val listener = DialogClickListener(b, 1)
                    alertDialog.setPositiveButton("Allow", listener)
                    // A null listener lets Dismiss just close the dialog.
                    alertDialog.setNegativeButton("Dismiss", null)
                    alertDialog.create().show()
                }
            }

            else -> {
                val b = fragment
                val data = result as ActivityResult
                if (data.resultCode == Activity.RESULT_OK) {
                    // A detached fragment has no activity, so nothing happens.
                    b.activity?.let { activity ->
                        if (isNetworkAvailable(activity)) {
                            // The empty state is hidden and the shimmer started before the loading
                            // view is shown, so only one of the two is visible.
                            hideView(b.binding.emptyStateLayout)
                            b.binding.loadingView.startShimmer()
                            showView(b.binding.loadingView)
                            b.fetchLastLocation(activity)
                        } else {
                            // No location is fetched without a network; the empty state shows the
                            // no-internet texts and a toast repeats the title.
                            hideView(b.binding.loadingView)
                            showView(b.binding.emptyStateLayout)
                            b.binding.emptyTitle.setText(b.getString(com.gardarel.flightdetector.R.string.no_internet))
                            b.binding.emptyMessage.setText(
                                b.getString(
                                    com.gardarel.flightdetector.R.string.nearby_empty_message
                                )
                            )
                            b.binding.emptyImage.setImageResource(com.gardarel.flightdetector.R.drawable.ic_nearby)
                            b.binding.emptyAction.setText(b.getString(com.gardarel.flightdetector.R.string.nearby_empty_no_internet))
                            showToast(b, b.getString(com.gardarel.flightdetector.R.string.no_internet))
                        }
                    }
                } else {
                    showToast(
                        b,
                        b.getString(com.gardarel.flightdetector.R.string.location_not_enabled)
                    )
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val nearbyFragment = fragment
        // Only a ResolvableApiException carries a resolution to launch; other failures end here.
        if (exception is ResolvableApiException) {
            try {
                val intentSender = exception.resolution.intentSender
                val request = IntentSenderRequest.Builder(intentSender).build()
                nearbyFragment.settingsLauncher.launch(request)
            } catch (e: IntentSender.SendIntentException) {
            }
        }
    }
}
