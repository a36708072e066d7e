/*
 * Maps one View click to a dialog action on FlightArActivity, with the action fixed by the integer
 * given at construction. One action clears the static current reference, passes the activity's
 * callback value to AppConfig and shows an interstitial ad before handing control to a
 * FlightArCallback. Another closes the permission dialog and finishes the activity. A third builds
 * a rationale-backed request for the missing camera and location permissions, and every other code
 * only dismisses the message dialog.
 */
package app.flight.coroutines

import android.Manifest
import android.os.Build
import android.view.View
import app.ads.InterstitialAdManager
import app.flightmap.AppConfig
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightArActivity
import dialogs.AlertDialogBuilder
import permissions.PermissionUtils
import rationale.PermissionRationaleDialog

/**
 * Click listener for flight AR activity dialogs
 * Handles various dialog button actions
 */
class FlightArDialogClickListener(
    private val activity: FlightArActivity,
    private val type: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (type) {
            0 -> {
                // Clearing the shared static reference first means code that reads
                // FlightArActivity.current after this point finds null rather than this activity.
                FlightArActivity.current = null
                AppConfig.valueCallback(activity.callbackValue)
                val message = activity.getString(R.string.claiming_points_wait)
                // The wait message goes to the ad manager, and the FlightArCallback built with
                // code 22 is the callback it is given to run after the ad.
                InterstitialAdManager.showAdThenCallback(
                    activity,
                    FlightArCallback(activity, 22),
                    message
                )
            }
            1 -> {  // Exit
                activity.permissionDialog?.dismiss()
                FlightArActivity.current = null
                activity.finish()
            }
            2 -> {  // Permissions request
                activity.permissionDialog?.dismiss()
                // Any exception thrown while building or requesting is caught and dropped, so a
                // failure leaves the permission dialog dismissed with no further prompt.
                try {
                    // Camera is added only when it is not already held, and both location
                    // permissions are added together when hasLocationPermission reports false; if
                    // everything is granted the array is empty.
                    val permissions = mutableListOf<String>().apply {
                        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q).not()) {
                            if (!PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                                add(Manifest.permission.CAMERA)
                            }
                        } else {
                            if (!PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                                add(Manifest.permission.CAMERA)
                            }
                        }
                        if (!activity.hasLocationPermission()) {
                            add(Manifest.permission.ACCESS_FINE_LOCATION)
                            add(Manifest.permission.ACCESS_COARSE_LOCATION)
                        }
                    }.toTypedArray()
                    val dialogBuilder = AlertDialogBuilder.of(activity)
                    val positiveText = dialogBuilder.getContext().getString(android.R.string.ok)
                    val negativeText = dialogBuilder.getContext().getString(android.R.string.cancel)
                    // The OK and Cancel labels are read from the builder's context, so they follow
                    // that context's resources.
                    PermissionUtils.requestPermissions(
                        PermissionRationaleDialog(
                            dialogBuilder,
                            permissions,
                            "You need to accept the required permissions to use this app",
                            positiveText,
                            negativeText
                        )
                    )
                } catch (e: Exception) {
                    // No action needed
                }
            }
            // Code 3 and any other unmatched code dismiss the message dialog if one exists.
            3 -> activity.messageDialog?.dismiss()
            else -> activity.messageDialog?.dismiss()
        }
    }
}
