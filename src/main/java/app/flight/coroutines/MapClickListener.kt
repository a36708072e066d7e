package app.flight.coroutines

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.callbacks.ActionLambda
import app.compat.CompatUtils
import app.dialogs.showMessageDialog
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.isDarkMode
import app.flightmap.isNetworkAvailable
import app.flightmap.navigateTo
import app.flightmap.showToast
import app.flightmap.showView
import app.flights.ui.MapTypesAdapter
import app.navigation.FragmentNavigation
import app.sheets.SheetDialog
import app.ui.ar.ArDialogBinding
import app.ui.binding.FiltersListItemsNewBinding
import app.ui.binding.PlaybackDialogBinding
import app.ui.scan.ConstraintSimpleBinding
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.CameraUpdateFactory
import java.util.Calendar

// Click handler for the map screen's controls; action selects which control it serves.
class MapClickListener(
    val fragment: MapFragment,
    val action: Int,
) : View.OnClickListener {
    /**
     * Dispatches on action; any value outside 0 to 16 falls through to hiding the panel.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = fragment.requireActivity()
                val message = fragment.getString(2132017769)
                showMessageDialog(activity, message, true, false, MapActionCallback(fragment, 2))
            }

            1 -> fragment.filterSheetDialog.dismiss()

            2 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_screen_map_types_click")
                fragment.mapType =
                    AppConfig.sharedPreferences.getString("mapType", "Terrain").toString()
                val view = fragment.layoutInflater.inflate(R.layout.filters_list_items_new, null, false)
                val binding = FiltersListItemsNewBinding.bind(view)

                val dialog = SheetDialog(
                    fragment.requireContext()
                )
                // State 3 opens the sheet expanded; the peek height is then set to the fragment's
                // own height so a drag down does not stop halfway.
                dialog.behavior.state = 3
                // requireView throws once the view is destroyed, so the height is only read while
                // a view exists.
                if (fragment.view != null) {
                    dialog.behavior.peekHeight = fragment.requireView().height
                }
                dialog.setCancelable(true)
                dialog.setContentView(binding.root)
                dialog.show()

                binding.btncancel.setOnClickListener(DialogClickListener(dialog, 1))
                binding.btnapply.setOnClickListener(MapOptionsClickListener(fragment, dialog))

                fragment.mapsAdapter = MapTypesAdapter(
                    fragment,
                    ActionLambda(2, fragment, dialog)
                )
                binding.rvmaps.adapter = fragment.mapsAdapter
                // The adapter is stored on the fragment first so its item callback and later reads
                // see the same instance as the list.
                val adapter = fragment.mapsAdapter
                // The list is cleared before filling, so reopening the sheet shows exactly three
                // map types, never duplicates.
                adapter.items.clear()
                adapter.items.addAll(listOf("Terrain", "Satellite", "Hybrid"))
                adapter.notifyDataSetChanged()
            }

            3 -> {
                AppConfig.lastFlight = AppConfig.selectedFlight
                fragment.navigateTo(R.id.action_mapFragment_to_flightFragment)
            }

            4 -> {
                // A latitude of exactly 0.0 is treated as no fix yet, so the user is sent through
                // the permission and location check instead of moving the camera.
                if (MapFragment.currentLocation.latitude == 0.0) {
                    fragment.activity?.let { act ->
                        if (CompatUtils.checkSelfPermission(
                                act,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED &&
                            MapFragment.isLocationEnabled(act)
                        ) {
                            fragment.moveToCurrentLocation()
                        } else {
                            // If permission is missing or location services are off, the launcher
                            // asks for fine location rather than moving the camera.
                            fragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                    }
                } else {
                    fragment.map?.animateCamera(CameraUpdateFactory.newLatLng(MapFragment.currentLocation))
                    fragment.centerOnMarker()
                }
                (fragment.activity as MainActivity?)?.logEvent("map_screen_recenter")
            }

            5 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_interstitial")
                val nav = FragmentNavigation.navControllerOf(fragment)
                val current = nav.currentBackStackEntry.value
                // Navigation only happens while the map is the current destination, so a double
                // tap or a tap during a transition cannot navigate twice.
                if (current != null && current.destination.id == R.id.mapFragment) {
                    fragment.isNavigating = false
                    nav.navigate(
                        R.id.flightInformationTileActivity,
                        Bundle().apply {
                            // With no selected flight this stores the text "null" as flightId,
                            // since toString runs on the nullable result.
                            putString("flightId", AppConfig.selectedFlight?.fid.toString())
                        },
                        null
                    )
                }
            }

            6 -> {
                val nav = FragmentNavigation.navControllerOf(fragment)
                val current = nav.currentBackStackEntry.value
                // Unlike action 5, this also requires a selected flight before navigating.
                if (current != null &&
                    current.destination.id == R.id.mapFragment &&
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
                val nav = FragmentNavigation.navControllerOf(fragment)
                val current = nav.currentBackStackEntry.value
                if (current != null && current.destination.id == R.id.mapFragment) {
                    fragment.openDestination(
                        R.id.informationFragment,
                        null,
                        Bundle().apply {
                            // A missing airport yields the text "null" for both name and code.
                            putString("airportName", AppConfig.selectedAirport?.fullName.toString())
                            putString("airportCode", AppConfig.selectedAirport?.icao.toString())
                        }
                    )
                }
            }

            8 -> {
                val nav = FragmentNavigation.navControllerOf(fragment)
                val current = nav.currentBackStackEntry.value
                if (current != null && current.destination.id == R.id.mapFragment) {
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
                fragment.activity?.let { act ->
                    if (!act.isNetworkAvailable()) {
                        fragment.showToast(act.getString(R.string.no_connectivity))
                    } else {
                        (act as MainActivity).logEvent("map_screen_playback_click")
                        val binding = PlaybackDialogBinding.inflate(fragment.layoutInflater)
                        val dialog = SheetDialog(fragment.requireContext())
                        dialog.behavior.state = 3
                        if (fragment.view != null) {
                            dialog.behavior.peekHeight = fragment.requireView().height
                        }
                        dialog.setCancelable(true)
                        dialog.setContentView(binding.root)
                        dialog.show()

                        val cal = Calendar.getInstance()
                        // The calendar starts 24 hours back: 86,400,000 ms before now.
                        cal.timeInMillis = System.currentTimeMillis() - 24 * 60 * 60 * 1000L

                        binding.tv15m.setOnClickListener(PlaybackRangeClickListener(fragment, binding, 0))
                        binding.tv1h.setOnClickListener(PlaybackRangeClickListener(fragment, binding, 1))
                        binding.tv2h.setOnClickListener(PlaybackRangeClickListener(fragment, binding, 2))
                        binding.tv6h.setOnClickListener(PlaybackRangeClickListener(fragment, binding, 3))
                        binding.tv1d.setOnClickListener(PlaybackRangeClickListener(fragment, binding, 4))
                        binding.tv2d.setOnClickListener(PlaybackRangeClickListener(fragment, binding, 5))
                        binding.tv1w.setOnClickListener(PlaybackRangeClickListener(fragment, binding, 6))

                        // The date range is set up after the range listeners are attached and
                        // before a default range is clicked.
                        MapFragment.setupDateRange(binding, cal)

                        val builder = com.google.android.material.datepicker.a()
                        builder.a = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L // seven days ago
                        builder.b = System.currentTimeMillis() - 24 * 60 * 60 * 1000L // one day ago
                        // defaultSelection is read as a single power of two, each bit mapping to
                        // one range chip; any other value, including combined bits, leaves no chip
                        // selected.
                        when (PlaybackFragment.defaultSelection) {
                            // performClick runs the listener attached above, so listeners must be
                            // set before this block.
                            1 -> binding.tv15m.performClick()
                            2 -> binding.tv1h.performClick()
                            4 -> binding.tv2h.performClick()
                            8 -> binding.tv6h.performClick()
                            16 -> binding.tv1d.performClick()
                            32 -> binding.tv2d.performClick()
                            64 -> binding.tv1w.performClick()
                        }

                        binding.btnpicker.setOnClickListener(PlaybackSheetClickListener(dialog, fragment, cal, 0))

                        binding.btncancel.setOnClickListener(DialogClickListener(dialog, 2))

                        binding.btndate.setOnClickListener(PlaybackDateClickListener(fragment, cal, binding, 0))
                        binding.btntime.setOnClickListener(PlaybackDateClickListener(fragment, cal, binding, 1))
                    }
                }
            }

            10 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_screen_scan_ticket_click")
                val binding = ConstraintSimpleBinding.inflate(fragment.layoutInflater)
                val dialog = SheetDialog(fragment.requireContext())
                dialog.behavior.state = 3
                if (fragment.view != null) {
                    dialog.behavior.peekHeight = fragment.requireView().height
                }
                dialog.setCancelable(true)
                dialog.setContentView(binding.root)
                dialog.show()

                // Only dark mode swaps the background and animation; light mode keeps the layout's
                // defaults.
                if (fragment.activity?.isDarkMode() == true) {
                    binding.backgroundIcon1.setImageResource(R.drawable.wavebg)
                    binding.animationView.setAnimation(R.raw.scan_ticket_animation)
                }

                binding.tvyes.setOnClickListener(MapOptionsClickListener(dialog, fragment, 1))
            }

            11 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_screen_ar_click")
                val binding = ArDialogBinding.inflate(fragment.layoutInflater)
                val dialog = SheetDialog(fragment.requireContext())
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
                fragment.filterSheetDialog.show()
                // The filter state is written back with its own current value after the sheet
                // opens.
                fragment.filterState.k(fragment.filterState.d())
            }

            13 -> {
                (fragment.activity as MainActivity?)?.logEvent("map_screen_search_click")
                AppConfig.searchAction.invoke(3)
            }

            // Clears filters: overlays, chips and panels first, then both adapters are reset and
            // redrawn so no stale selection stays highlighted.
            14 -> {
                fragment.clearMapOverlays()
                fragment.binding.filterContainer.removeAllViews()
                fragment.binding.filterPanel.hideView()
                fragment.binding.footerPanel.hideView()
                fragment.setSearchActive(false)
                // Each call to filterAdapter or markerAdapter is made separately, so clear and
                // notify act on whatever instance it returns at that moment.
                fragment.filterAdapter().items.clear()
                fragment.filterAdapter().notifyDataSetChanged()
                fragment.markerAdapter().selectedItem = null
                fragment.markerAdapter().notifyDataSetChanged()
                (fragment.activity as MainActivity?)?.logEvent("map_clear_filter")
            }

            15 -> {
                // requireActivity throws if the fragment is detached when the click arrives.
                if (fragment.requireActivity().isNetworkAvailable()) {
                    fragment.binding.searchPanel.hideView()
                    fragment.binding.searchResults.showView()
                    fragment.openSearch()
                } else {
                    fragment.showToast(fragment.getString(2132017825))
                }
            }

            16 -> {
                fragment.isNavigating = false
                fragment.setRouteVisible(false)
                // Lines and marker are removed in order; any exception stops the rest but is
                // swallowed, so the route flag and visibility are already reset beforehand.
                try {
                    fragment.pathLine?.remove()
                    fragment.trailLine?.remove()
                    fragment.activity?.let { act ->
                        fragment.selectedMarker?.setIcon(
                            (act as MainActivity).defaultMarkerIcon()
                        )
                    }
                } catch (e: Exception) {
                    // failures while clearing the route are ignored
                }
            }

            else -> fragment.setPanelVisible(false)
        }
    }
}
