/*
 * Handles taps on the options of the map screen's bottom sheet, with one listener instance per
 * option and the integer option picking the branch in onClick. Each branch dismisses the sheet and
 * then acts on the MapFragment. Option 0 saves and applies the chosen map type, 1 navigates when
 * the network is up, and 2 closes the mapHelper dialog and fires the shared filter callback. Every
 * other value opens the AR activity or starts the filter flow, depending on AppConfig.isArEnabled.
 * AppConfig's shared preferences, AR flag and filter callback are the state this code shares with
 * the rest of the app.
 */
package app.flight.coroutines

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import app.flightmap.AppConfig
import app.flightmap.isNetworkAvailable
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightArActivity
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetDialog

class MapOptionsClickListener(
    val sheet: BottomSheetDialog,
    val fragment: MapFragment,
    val option: Int,
) : View.OnClickListener {

    /**
     * Builds a listener with option 0, so it always handles map type selection. Its first two
     * parameters come in the reverse order of the primary constructor's.
     */
    constructor(fragment: MapFragment, sheet: BottomSheetDialog) : this(sheet, fragment, 0)

    override fun onClick(view: View?) {
        when (option) {

            // Map type selection
            0 -> {
                // Save selected map type in preferences
                val mapType = fragment.mapType
                AppConfig.sharedPreferences.apply {
                    // The androidx.core edit extension applies the change asynchronously by
                    // default, so the click does not wait for the disk write.
                    edit {
                        putString("mapType", mapType)
                    }
                }

                // A mapType other than Satellite, Terrain or Hybrid leaves the GoogleMap's type as
                // it is, and a null googleMap skips the change. The preference is saved in both
                // cases.
                sheet.dismiss()

                // Apply selected map type
                when (fragment.mapType) {
                    "Satellite" -> fragment.googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
                    "Terrain" -> fragment.googleMap?.mapType = GoogleMap.MAP_TYPE_TERRAIN
                    "Hybrid" -> fragment.googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
                }
            }

            // Navigate from the map screen when online
            1 -> {
                sheet.dismiss()

                // With the fragment detached, activity is null and nothing more happens, not even
                // the offline toast.
                fragment.activity?.let { activity ->
                    if (activity.isNetworkAvailable()) {
                        val currentDestinationId = fragment.findNavController().currentBackStackEntry?.destination?.id
                        // Navigation runs only while the main screen, which holds the map tab, is the
                        // current destination.
                        if (currentDestinationId == R.id.mainFragment) {
                            fragment.findNavController().navigate(R.id.action_mapFragment_refresh, null, null)
                        }
                    } else {
                        fragment.showToast(fragment.getString(R.string.no_internet_error))
                    }
                }
            }

            // Close open sheets and trigger the filter callback
            2 -> {
                sheet.dismiss()
                fragment.mapHelper?.let {
                    if (it.isShowing) {
                        fragment.mapHelper?.dismiss()
                    }
                }
                AppConfig.onFilterButtonClicked()
            }

            // Open flight detector or Filter flow
            else -> {
                sheet.dismiss()

                // The gyroscope is checked before the network, so a device without one gets the
                // gyroscope error even when offline. The event is logged before either check, even
                // when activity is null.
                if (AppConfig.isArEnabled) {
                    // Open AR view
                    fragment.logEvent("map_screen_ar")

                    fragment.activity?.let { activity ->
                        val packageManager = activity.packageManager
                        val hasGyroscope = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)

                        if (hasGyroscope) {
                            if (activity.isNetworkAvailable()) {
                                fragment.startActivity(Intent(fragment.activity, FlightArActivity::class.java))
                            } else {
                                fragment.showToast(fragment.getString(R.string.no_internet_error))
                            }
                        } else {
                            fragment.showToast(fragment.getString(R.string.gyroscope_error))
                        }
                    }
                } else {
                    // Trigger the filter callback from the map screen
                    val currentDest = fragment.findNavController().currentBackStackEntry?.destination?.id
                    // The source tag is set on the view model before the filter callback fires.
                    // From any other destination this branch does nothing beyond closing the
                    // sheet.
                    if (currentDest == R.id.mainFragment) {
                        fragment.backStackViewModel.value.setSource("fromMapSpotPlan")
                        AppConfig.onFilterButtonClicked()
                    }
                }
            }
        }
    }
}
