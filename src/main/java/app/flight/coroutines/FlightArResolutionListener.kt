/*
 * Handles location-settings resolution for FlightArActivity in two stages. As a failure listener
 * it receives an exception and, when it is resolvable, launches the resolution through the
 * activity's settingsLauncher. As that launcher's result callback, it then either restarts
 * location work and refreshes the view, or finishes the activity. Both result paths reset
 * resolvingSettings.
 */
package app.flight.coroutines

import android.app.Activity
import android.content.IntentSender
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightArActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

/**
 * Resolution result listener
 * Handles the user's response to a resolvable API exception
 */
class FlightArResolutionListener(
    private val activity: FlightArActivity
) : ActivityResultCallback<ActivityResult>, OnFailureListener {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK location is initialised before updates start, then setup and refresh
            // follow, and the flag is cleared only after these calls.
            activity.initLocation()
            activity.startUpdates()
            activity.setup(activity)
            activity.refreshView()
            activity.resolvingSettings = false
            Toast.makeText(activity, activity.getString(R.string.location_settings_done), Toast.LENGTH_SHORT).show()
        } else {
            activity.resolvingSettings = false
            Toast.makeText(activity, activity.getString(R.string.location_settings_decline), Toast.LENGTH_SHORT).show()
            // Declining ends the AR screen, clearing the static reference the same way the exit
            // button does.
            FlightArActivity.current = null
            activity.finish()
        }
    }

    override fun onFailure(e: Exception) {
        // Non-resolvable exceptions are ignored, and a SendIntentException while launching is
        // dropped, so resolvingSettings is left unchanged in both cases.
        if (e is ResolvableApiException) {
            // Launch the resolution so the user can respond to it
            try {
                val intentSender = e.resolution.intentSender
                activity.settingsLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            } catch (ex: IntentSender.SendIntentException) {
                // Ignore the error.
            }
        }
    }
}
