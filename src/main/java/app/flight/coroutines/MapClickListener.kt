/*
 * Dispatches taps on the map screen's controls by the integer action fixed at construction: each
 * value from 0 to 16 runs one branch, and any other value hides the flight panel. Branches read
 * and write shared state on the fragment and on the AppConfig singleton, such as the selected
 * flight and airport, filter flags, markers and polylines. Several branches build a fully expanded
 * bottom sheet and wire its buttons to further listener classes, handing them the same fragment
 * and dialog. The navigation branches for actions 5 to 8 first check that the current back stack
 * entry is the main destination.
 */
package app.flight.coroutines

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.callbacks.ActionLambda
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.ads.InterstitialAdManager
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.isDarkMode
import app.flightmap.isNetworkAvailable
import app.flightmap.showToast
import app.flightmap.showView
import app.flights.ui.MapTypesAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.ar.ArDialogBinding
import app.ui.binding.FiltersListItemsNewBinding
import databinding.DateDialogBinding
import app.ui.scan.ConstraintSimpleBinding
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar

// Click handler for the map screen's controls; action selects which control it serves.
class MapClickListener(
    val fragment: MapFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Action 0 shows an interstitial whose callback is empty, so nothing follows the ad;
            // the ad unit id comes from a string resource.
            0 -> {
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.interstitial_id_forward_and_back)
                InterstitialAdManager.showAdThenCallback(activity, {}, message)
            }

            // Action 1 closes the filter helper; when mapHelper is null the tap does nothing.
            1 -> fragment.mapHelper?.dismiss()

            2 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_screen_map_types_click")
                // The stored map type falls back to Terrain when the preference is missing, and is
                // read before the sheet is built.
                fragment.mapType =
                    AppConfig.sharedPreferences.getString("mapType", "Terrain").toString()
                // Inflated with no parent, so the layout parameters of the root tag are ignored.
                val view = fragment.layoutInflater.inflate(R.layout.filters_list_items_new, null, false)
                val binding = FiltersListItemsNewBinding.bind(view)

                val dialog = BottomSheetDialog(
                    fragment.requireContext()
                )
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather
                // than at its peek height.
                dialog.behavior.state = 3
                // requireView throws when the fragment has no view, so the peek height is matched
                // to the fragment's height only when a view exists; the other sheets follow the
                // same pattern.
                if (fragment.view != null) {
                    dialog.behavior.peekHeight = fragment.requireView().height
                }
                dialog.setCancelable(true)
                dialog.setContentView(binding.root)
                dialog.show()

                binding.btncancel.setOnClickListener(DialogDismissListener(dialog, 1))
                binding.btnapply.setOnClickListener(MapOptionsClickListener(fragment, dialog))

                // A new adapter is created for every sheet and stored on the fragment; its
                // ActionLambda gets action 2 with the fragment and this dialog.
                fragment.mapsAdapter = MapTypesAdapter(
                    fragment,
                    ActionLambda(2, fragment, dialog)
                )
                binding.rvmaps.adapter = fragment.mapsAdapter
                val adapter = fragment.mapsAdapter
                // The list is rebuilt from scratch, so repeated opens never duplicate the three
                // map types; notifyDataSetChanged then redraws every row.
                adapter.items.clear()
                adapter.items.addAll(listOf("Terrain", "Satellite", "Hybrid"))
                adapter.notifyDataSetChanged()
            }

            3 -> {
                // The selected flight is copied into lastFlight before the navigation call; unlike
                // actions 5 to 8, this branch navigates without checking the current destination.
                AppConfig.lastFlight = AppConfig.selectedFlight
                fragment.navigateTo(R.id.action_mapFragment_to_flightFragment)
            }

            4 -> {
                // A stored latitude of exactly 0.0 sends the tap through the permission path; any
                // other value recenters on the stored position.
                if (MapFragment.currentLatLng.latitude == 0.0) {
                    // With fine-location permission granted and location services on, the map
                    // moves to the device position; otherwise the permission request is launched.
                    // With no activity, only the log call runs.
                    fragment.activity?.let { act ->
                        if (ContextCompat.checkSelfPermission(
                                act,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED &&
                            MapFragment.isLocationEnabled(act)
                        ) {
                            fragment.moveToCurrentLocation()
                        } else {
                            fragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                    }
                } else {
                    // The camera animates to the stored point before the location layer is
                    // enabled.
                    fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(MapFragment.currentLatLng))
                    fragment.enableMyLocation()
                }
                (fragment.activity as MainActivity?)?.logEvent("map_screen_recenter")
            }

            5 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_interstitial")
                val nav = NavHostFragment.findNavController(fragment)
                val current = nav.currentBackStackEntry
                // Navigation only happens while main (which holds the map) is the current
                // destination, so a double tap or a tap during a transition cannot navigate twice.
                if (current != null && current.destination.id == R.id.mainFragment) {
                    fragment.isNavigating = false
                    nav.navigate(
                        R.id.flightInformationTileActivity,
                        Bundle().apply {
                            // With no selected flight, fid.toString() on a null receiver yields
                            // the string "null" as the flightId argument.
                            putString("flightId", AppConfig.selectedFlight?.fid.toString())
                        },
                        null
                    )
                }
            }

            6 -> {
                val nav = NavHostFragment.findNavController(fragment)
                val current = nav.currentBackStackEntry
                // Same as action 5, except that it also requires a selected flight, so the
                // flightId passed here is never the string "null".
                if (current != null &&
                    current.destination.id == R.id.mainFragment &&
                    AppConfig.selectedFlight != null
                ) {
                    fragment.isNavigating = false
                    nav.navigate(
                        R.id.flightInformationTileActivity,
                        Bundle().apply {
                            putString("flightId", AppConfig.selectedFlight?.fid.toString())
                        },
                        null
                    )
                }
            }

            7 -> {
                val nav = NavHostFragment.findNavController(fragment)
                val current = nav.currentBackStackEntry
                // Passes the selected airport's name and ICAO code; with no airport selected, both
                // values become the string "null".
                if (current != null && current.destination.id == R.id.mainFragment) {
                    fragment.openDestination(
                        R.id.informationFragment,
                        null,
                        Bundle().apply {
                            putString("airportName", AppConfig.selectedAirport?.fullName.toString())
                            putString("airportCode", AppConfig.selectedAirport?.icao.toString())
                        }
                    )
                }
            }

            8 -> {
                // Action 8 runs the same check and opens the same destination with the same
                // arguments as action 7.
                val nav = NavHostFragment.findNavController(fragment)
                val current = nav.currentBackStackEntry
                if (current != null && current.destination.id == R.id.mainFragment) {
                    fragment.openDestination(
                        R.id.informationFragment,
                        null,
                        Bundle().apply {
                            putString("airportName", AppConfig.selectedAirport?.fullName.toString())
                            putString("airportCode", AppConfig.selectedAirport?.icao.toString())
                        }
                    )
                }
            }

            9 -> {
                // Without a network connection only a toast is shown. The cast to MainActivity
                // below is not nullable, so an activity of any other type would throw.
                fragment.activity?.let { act ->
                    if (!act.isNetworkAvailable()) {
                        fragment.showToast(act.getString(R.string.no_connectivity))
                    } else {
                        (act as MainActivity).logEvent("map_screen_playback_click")
                        val binding = DateDialogBinding.inflate(fragment.layoutInflater)
                        val dialog = BottomSheetDialog(fragment.requireContext())
                        dialog.behavior.state = 3
                        if (fragment.view != null) {
                            dialog.behavior.peekHeight = fragment.requireView().height
                        }
                        dialog.setCancelable(true)
                        dialog.setContentView(binding.root)
                        dialog.show()

                        // cal starts one day back: 24 * 60 * 60 * 1000 = 86,400,000 ms is
                        // subtracted from now, and the final 1000L makes the product a Long.
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = System.currentTimeMillis() - 24 * 60 * 60 * 1000L

                        // The day labels get indices 0 for Sunday through 6 for Saturday.
                        binding.sundayText.setOnClickListener(MapPlaybackClickListener(fragment, binding, 0))
                        binding.mondayText.setOnClickListener(MapPlaybackClickListener(fragment, binding, 1))
                        binding.tuesdayText.setOnClickListener(MapPlaybackClickListener(fragment, binding, 2))
                        binding.wednesdayText.setOnClickListener(MapPlaybackClickListener(fragment, binding, 3))
                        binding.thursdayText.setOnClickListener(MapPlaybackClickListener(fragment, binding, 4))
                        binding.fridayText.setOnClickListener(MapPlaybackClickListener(fragment, binding, 5))
                        binding.saturdayText.setOnClickListener(MapPlaybackClickListener(fragment, binding, 6))

                        // The date and time are filled from cal before any default day is clicked,
                        // so the default day's listener runs after them.
                        MapFragment.setDateTime(binding, cal)

                        val builder = CalendarConstraints.Builder()
                        builder.setStart(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L) // seven days ago
                        builder.setEnd(System.currentTimeMillis() - 24 * 60 * 60 * 1000L) // one day ago
                        // defaultSelection uses one bit per day, from Sunday as 1 up to Saturday
                        // as 64, and performClick runs the matching listener as if tapped. Any
                        // other value, such as 0 or a sum of bits like 3, selects no day.
                        when (PlaybackFragment.defaultSelection) {
                            1 -> binding.sundayText.performClick()
                            2 -> binding.mondayText.performClick()
                            4 -> binding.tuesdayText.performClick()
                            8 -> binding.wednesdayText.performClick()
                            16 -> binding.thursdayText.performClick()
                            32 -> binding.fridayText.performClick()
                            64 -> binding.saturdayText.performClick()
                        }

                        // The picker, date and time listeners all receive the same cal instance;
                        // btndate and btntime differ only by the trailing index 0 or 1.
                        binding.btnpicker.setOnClickListener(PlaybackSheetClickListener(dialog, fragment, cal, 0))

                        binding.btncancel.setOnClickListener(DialogDismissListener(dialog, 2))

                        binding.btndate.setOnClickListener(PlaybackDateClickListener(fragment, cal, binding, 0))
                        binding.btntime.setOnClickListener(PlaybackDateClickListener(fragment, cal, binding, 1))
                    }
                }
            }

            10 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_screen_scan_ticket_click")
                // Action 10 opens the scan-ticket sheet, expanded like the others; dark mode swaps
                // in another background and animation, while light mode keeps the layout's own.
                val binding = ConstraintSimpleBinding.inflate(fragment.layoutInflater)
                val dialog = BottomSheetDialog(fragment.requireContext())
                dialog.behavior.state = 3
                if (fragment.view != null) {
                    dialog.behavior.peekHeight = fragment.requireView().height
                }
                dialog.setCancelable(true)
                dialog.setContentView(binding.root)
                dialog.show()

                if (fragment.activity?.isDarkMode() == true) {
                    binding.backgroundIcon1.setImageResource(R.drawable.wavebg)
                    binding.animationView.setAnimation(R.raw.scan_ticket_animation)
                }

                // The yes button gets the dialog, the fragment and code 1; the AR sheet below
                // passes code 3.
                binding.tvyes.setOnClickListener(MapOptionsClickListener(dialog, fragment, 1))
            }

            11 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_screen_ar_click")
                // Action 11 builds the AR sheet the same way as action 10, with its own dark mode
                // animation.
                val binding = ArDialogBinding.inflate(fragment.layoutInflater)
                val dialog = BottomSheetDialog(fragment.requireContext())
                dialog.behavior.state = 3
                if (fragment.view != null) {
                    dialog.behavior.peekHeight = fragment.requireView().height
                }
                dialog.setCancelable(true)
                dialog.setContentView(binding.root)
                dialog.show()

                if (fragment.activity?.isDarkMode() == true) {
                    binding.backgroundIcon1.setImageResource(R.drawable.wavebg)
                    binding.animationView.setAnimation(R.raw.ar_scan_dark_mode)
                }

                binding.tvyes.setOnClickListener(MapOptionsClickListener(dialog, fragment, 3))
            }

            12 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_screen_filter")
                // Action 12 shows the filter helper, then writes currentFilterTag's present value
                // back to it, which re-delivers the unchanged tag to its observers.
                fragment.mapHelper?.show()
                fragment.currentFilterTag.setValue(fragment.currentFilterTag.getValue())
            }

            13 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_screen_search_click")
                // Search is handed to AppConfig.searchAction with argument 3.
                AppConfig.searchAction.invoke(3)
            }

            14 -> {
                // Action 14 resets the filter state, empties and hides the chip row and the clear
                // text, drops both adapters' selections and redraws their lists, leaving
                // isFiltering false.
                fragment.resetFilters()
                fragment.binding.filterChips.removeAllViews()
                fragment.binding.filterChipsScroll.hideView()
                fragment.binding.clearFiltersText.hideView()
                fragment.isFiltering = false
                // Each adapter getter is called separately, so clear and notify act on whatever
                // instance it returns at that moment.
                fragment.getMultiSelectAdapter().selectedCodes.clear()
                fragment.getMultiSelectAdapter().notifyDataSetChanged()
                fragment.getSingleSelectAdapter().selectedItem = null
                fragment.getSingleSelectAdapter().notifyDataSetChanged()
                (fragment.activity as MainActivity?)?.logEvent("map_clear_filter")
            }

            15 -> {
                if (fragment.requireActivity().isNetworkAvailable()) {
                    // Action 15 starts a load through AppConfig.onLoadStart with argument 3 only
                    // when the network is available; otherwise it shows a toast.
                    AppConfig.onLoadStart.invoke(3)
                } else {
                    fragment.showToast(fragment.getString(R.string.map_no_internet))
                }
            }

            16 -> {
                // Both flags are cleared before the try, so they stay false even if a removal
                // throws; a throw skips the remaining removals and the icon reset.
                fragment.isNavigating = false
                fragment.isTracking = false
                try {
                    fragment.routePolyline?.remove()
                    fragment.trailPolyline?.remove()
                    // When the fragment is detached, activity is null and the selected marker
                    // keeps its current icon.
                    fragment.activity?.let { act ->
                        fragment.selectedMarker?.setIcon(
                            (act as MainActivity).smallMarkerIcon()
                        )
                    }
                } catch (e: Exception) {
                    // failures while clearing the route are ignored
                }
            }

            else -> fragment.showFlightPanel(false)
        }
    }
}
