/*
 * Handles the clicks in the nearby range sheet and its surrounding screen through one listener
 * class, where the integer given at construction picks the behaviour. Actions 1 to 6 only record a
 * choice: they write the unit or radius into the fragment, toggle the custom input and recolour
 * the buttons, and the unit also goes into the "nearbyUnit" preference. Action 7 then reads that
 * state, validates any custom radius, closes the sheet, shows the progress bar and runs the map
 * update off the main thread before reporting the choice through a shared callback. The remaining
 * actions navigate, dismiss, show interstitial ads or retry the connection and location checks.
 */
package app.flight.coroutines

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdManager
import app.flightmap.SharedPrefsHelper
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the target fragment and an action code, with one instance per button; codes 0 to 10 have
 * their own branches, and any other value falls to the retry branch at the end.
 */
class NearbyRangeClickListener(val fragment: NearbyFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch reads and writes fields of the fragment directly, so the sheet and screen
        // bindings must exist when the click arrives; requireContext and requireActivity throw if
        // the fragment is detached.
        when (action) {
            0 -> {
                val navController = fragment.findNavController()

                // Check if the current destination is settingsFragment
                val currentDestinationId = navController.currentBackStackEntry?.destination?.id
                // If the back stack is empty or the destination is anything else, the click does
                // nothing.
                if (currentDestinationId == R.id.settingsFragment) {
                    // Navigate from settingsFragment to aboutFragment
                    navController.navigate(R.id.action_settingsFragment_to_aboutFragment)
                }
            }

            1 -> {
                fragment.logEvent("nearby_range_sheet_km")
                // Kilometres are stored as unit 0 in the fragment and as true under "nearbyUnit";
                // the apply branch reads that preference with true as its default, so a user who
                // never picks a unit is reported as kilometres.
                fragment.unit = 0
                // The selected button gets the accent tint and white text while the other gets the
                // menu tint and normal text colour; the miles branch mirrors this, so both must be
                // changed together.
                fragment.sheetBinding.kmButton.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.accentColor)
                fragment.sheetBinding.milesButton.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.kmButton.setTextColor(Color.WHITE)
                fragment.sheetBinding.milesButton.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                // apply() writes to disk in the background, but the in-memory value is updated at
                // once, so a later getBoolean in the apply branch already sees it.
                SharedPrefsHelper.sharedPreferences.edit().putBoolean("nearbyUnit", true).apply()
            }

            2 -> {
                fragment.logEvent("nearby_range_sheet_miles")
                // Miles are unit 1 and false in the preference, the inverse of the km branch.
                fragment.unit = 1
                fragment.sheetBinding.kmButton.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.milesButton.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.accentColor)
                fragment.sheetBinding.kmButton.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.milesButton.setTextColor(Color.WHITE)
                SharedPrefsHelper.sharedPreferences.edit().putBoolean("nearbyUnit", false).apply()
            }

            3 -> {
                fragment.logEvent("nearby_range_sheet_50")
                // Preset radii disable the custom field, and that disabled state is what tells the
                // apply branch to use defaultRadius instead of parsing the text.
                fragment.sheetBinding.customInput.isEnabled = false
                // Only defaultRadius changes here; nothing on the map changes until action 7 runs.
                fragment.defaultRadius = 50

                // The four radius buttons form one choice group: each preset branch highlights its
                // own button and resets the other three, so adding a preset means updating every
                // branch.
                fragment.sheetBinding.button50.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.accentColor)
                fragment.sheetBinding.button100.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.button200.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.buttonCustom.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)

                fragment.sheetBinding.button50.setTextColor(Color.WHITE)
                fragment.sheetBinding.button100.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.button200.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.buttonCustom.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))

            }

            4 -> {
                fragment.logEvent("nearby_range_sheet_100")
                fragment.sheetBinding.customInput.isEnabled = false
                fragment.defaultRadius = 100

                fragment.sheetBinding.button50.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.button100.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.accentColor)
                fragment.sheetBinding.button200.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.buttonCustom.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)

                fragment.sheetBinding.button50.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.button100.setTextColor(Color.WHITE)
                fragment.sheetBinding.button200.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.buttonCustom.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
            }

            5 -> {
                fragment.logEvent("nearby_range_sheet_200")
                fragment.sheetBinding.customInput.isEnabled = false
                fragment.defaultRadius = 200

                fragment.sheetBinding.button50.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.button100.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.button200.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.accentColor)
                fragment.sheetBinding.buttonCustom.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)

                fragment.sheetBinding.button50.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.button100.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.button200.setTextColor(Color.WHITE)
                fragment.sheetBinding.buttonCustom.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))

            }

            6 -> {
                fragment.logEvent("nearby_range_sheet_custom")
                // Enabling the field leaves defaultRadius at its previous value; the typed number
                // only replaces it once apply passes validation.
                fragment.sheetBinding.customInput.isEnabled = true

                fragment.sheetBinding.button50.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.button100.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.button200.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.menuColor)
                fragment.sheetBinding.buttonCustom.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(), R.color.accentColor)

                fragment.sheetBinding.button50.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.button100.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.button200.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.textColor))
                fragment.sheetBinding.buttonCustom.setTextColor(Color.WHITE)
            }

            7 -> {
                // A latitude of exactly 0.0 is taken as having no location yet, so apply asks for
                // location instead of searching.
                if (MapFragment.currentLocation.latitude == 0.0) {
                    fragment.checkAndRequestLocation()
                } else {
                    // The enabled state of the custom field, set by actions 3 to 6, decides which
                    // radius source is used.
                    if (fragment.sheetBinding.customInput.isEnabled) {
                        // Checks run in order: empty text, more than four characters, then a value
                        // above 2000. For example " 150 " trims to "150" and passes all three,
                        // "12345" stops at the length check, and "2500" passes the length check
                        // but stops at the limit.
                        if (fragment.sheetBinding.customInput.text.toString().trim().isEmpty()) {
                            fragment.showToast(fragment.getString(R.string.invalid_value))
                            fragment.sheetBinding.customInput.error = fragment.getString(R.string.invalid_value)
                            return
                        }
                        if (fragment.sheetBinding.customInput.text.toString().trim().length > 4) {
                            fragment.showToast(fragment.getString(R.string.digits))
                            return
                        }
                        if (fragment.sheetBinding.customInput.text.toString().trim().toInt() > 2000) {
                            fragment.showToast(fragment.getString(R.string.vocabulary))
                            return
                        }
                        fragment.logEvent("nearby_range_sheet_apply")
                        // The sheet is dismissed only after validation succeeds, so invalid input
                        // keeps it open for correction.
                        fragment.mapViewModel?.dismiss()
                        // lifecycleScope ties the work to the fragment's lifecycle, so it is
                        // cancelled if the fragment is destroyed before it finishes.
                        fragment.lifecycleScope.launch {
                            // The text is read again inside the coroutine; "150" parses to 150 and
                            // becomes the new defaultRadius before the map work reads it.
                            val customDefaultRadius: Int = if (fragment.sheetBinding.customInput.text.toString().trim().length > 4) {
                                Integer.parseInt(
                                    fragment.sheetBinding.customInput.text.toString().trim().substring(0, 4)
                                )
                            } else {
                                Integer.parseInt(fragment.sheetBinding.customInput.text.toString().trim())
                            }
                            fragment.defaultRadius = customDefaultRadius
                            // The progress bar is shown on the main thread before the heavier call
                            // moves to Dispatchers.Default.
                            withContext(Dispatchers.Main) {
                                fragment.binding.progressBar.visibility = View.VISIBLE
                                fragment.binding.progressBar.bringToFront()
                                fragment.binding.progressBar.visibility = View.VISIBLE

                            }
                            withContext(Dispatchers.Default) {
                                // tappedOnFabButton picks between a marker search around the
                                // current location and only moving the map to a zoom for
                                // defaultRadius.
                                if (fragment.tappedOnFabButton) {
                                    fragment.setMarkersForRadiusSearch(
                                        MapFragment.currentLocation,
                                        "search_radius",
                                        fragment.binding.map,
                                        0
                                    )
                                } else {
                                    fragment.moveMapToZoomLevel(fragment.defaultRadius, MapFragment.currentLocation)
                                }
                            }
                        }
                        // The callback runs right after launch without waiting for the map work;
                        // it receives the first four trimmed characters of the input, such as
                        // "150", and the stored unit flag.
                        if (SharedPrefsHelper.languageSelectCallback != null) {
                            SharedPrefsHelper.languageSelectCallback?.invoke(
                                fragment.sheetBinding.customInput.text.trim().take(4).toString(),
                                SharedPrefsHelper.sharedPreferences.getBoolean("nearbyUnit", true)
                            )
                        }
                    } else {
                        // Preset path: same dismissal, progress bar and map update as the custom
                        // path, but with defaultRadius already set by actions 3 to 5 and no
                        // validation.
                        fragment.logEvent("nearby_range_sheet_apply")
                        fragment.mapViewModel?.dismiss()
                        fragment.lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                fragment.binding.progressBar.visibility = View.VISIBLE
                                fragment.binding.progressBar.bringToFront()
                                fragment.binding.progressBar.visibility = View.VISIBLE
                            }
                            // Here, as in the custom path, setMarkersForRadiusSearch and
                            // moveMapToZoomLevel are called from Dispatchers.Default, not from the
                            // main thread.
                            withContext(Dispatchers.Default) {
                                if (fragment.tappedOnFabButton) {
                                    fragment.setMarkersForRadiusSearch(
                                        MapFragment.currentLocation,
                                        "search_radius",
                                        fragment.binding.map,
                                        0
                                    )
                                } else {
                                    fragment.moveMapToZoomLevel(fragment.defaultRadius, MapFragment.currentLocation)
                                }
                            }
                        }
                        if (SharedPrefsHelper.languageSelectCallback != null) {
                            // The callback gets the preset radius as text, such as "100" after
                            // action 4.
                            SharedPrefsHelper.languageSelectCallback?.invoke(
                                fragment.defaultRadius.toString(),
                                SharedPrefsHelper.sharedPreferences.getBoolean("nearbyUnit", true)
                            )
                        }
                    }
                }
            }

            // Closes the sheet without applying; the radius and unit chosen earlier stay in the
            // fragment and the preference.
            8 -> fragment.mapViewModel?.dismiss()

            9 -> {
                // Actions 9 and 10 are complementary: 9 shows the ad only after the first load and
                // passes 2 to the handler, while 10 shows it only during the first load and passes
                // 1.
                if (!fragment.firstLoad) {
                    InterstitialAdManager.showAd(
                        fragment.requireActivity(),
                        fragment.getString(R.string.ad_interstitial_id),
                        true,
                        false,
                        NearbyInterstitialHandler(fragment, 2)
                    )
                }
            }

            10 -> {
                if (fragment.firstLoad) {
                    InterstitialAdManager.showAd(
                        fragment.requireActivity(),
                        fragment.getString(R.string.ad_interstitial_id),
                        true,
                        false,
                        NearbyInterstitialHandler(fragment, 1)
                    )
                }
            }

            else -> {
                // The status message asks for a connection first, then for location access
                if (fragment.binding.statusText.text == fragment.getString(R.string.no_internet_message)) {
                    // When the status shows the no-internet message, connectivity is checked
                    // first; without a connection only a toast appears and the status stays
                    // visible.
                    if (fragment.requireActivity().isNetworkAvailable()) {
                        // With both permission and location services ready, the status layout is
                        // hidden, locationReadyCallback fires and the return skips the request;
                        // otherwise checkAndRequestLocation is called.
                        if (NearbyFragment.hasLocationPermission(fragment.requireContext()) &&
                            NearbyFragment.isLocationServiceEnabled(fragment.requireContext())
                        ) {
                            fragment.binding.statusLayout.hideView()
                            SharedPrefsHelper.locationReadyCallback.invoke()
                            return
                        }
                        fragment.checkAndRequestLocation()
                    } else {
                        fragment.showToast(fragment.getString(R.string.check_internet_connection))
                    }
                } else {
                    // Any other status text skips the network check and goes straight to location;
                    // here the callback runs before the status layout is hidden, the reverse of
                    // the order in the branch above.
                    if (NearbyFragment.hasLocationPermission(fragment.requireContext()) &&
                        NearbyFragment.isLocationServiceEnabled(fragment.requireContext())
                    ) {
                        SharedPrefsHelper.locationReadyCallback.invoke()
                        fragment.binding.statusLayout.hideView()
                        return
                    }
                    fragment.checkAndRequestLocation()
                }
            }
        }
    }
}
