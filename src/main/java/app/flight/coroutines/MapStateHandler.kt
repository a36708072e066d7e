/*
 * Handles three map-screen callbacks, chosen by kind. Kind 0 recentres the map on a LatLng and
 * restarts plane loading. Kind 1 lays out the filter sheet for one filter id. Any other kind
 * applies the current filter tag as a chip. The apply branch reads the slider and adapters that
 * the user set in the sheet prepared by kind 1.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import app.flightmap.hideView
import app.flightmap.AppConfig
import app.flightmap.showToast
import app.flightmap.showView
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

class MapStateHandler(
	private val kind: Int,
	private val fragment: MapFragment,
) : Function1<Any?, Unit> {
	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				// A null value or one that is not a LatLng throws here.
				val origin = value as LatLng
				fragment.googleMap?.moveCamera(
					CameraUpdateFactory.newLatLngZoom(
						LatLng(origin.latitude, origin.longitude), 4f
					)
				)
				// This is stored in a companion field, so every MapFragment instance shares it.
				MapFragment.currentLatLng = LatLng(origin.latitude, origin.longitude)

				fragment.startPlanesJob(true)
				// The refresh is skipped when the map or any part of its projection is null.
				fragment.googleMap?.projection?.visibleRegion?.latLngBounds?.let { it1 -> AppConfig.onRefresh(it1) }
			}
			1 -> {
				// Filter type: 1 airline, 2 airport, 3 altitude, 4 speed
				val id = value as Int?
				when (id) {
					1 -> {
						// sheetBinding must be set before any of ids 1 to 4 arrives, or the !!
						// throws.
						fragment.sheetBinding!!.run {
							hideView(optionsLayout)
							hideView(statusLayout)
							hideView(rangeLayout)
							hideView(selectionLayout)
							hideView(airportListLayout)
							showView(searchLayout)
							showView(airlineListLayout)
							title.text = fragment.getString(R.string.map_filter_airlines)
							filterTitle.text = fragment.getString(R.string.map_filter_select_airlines)
						}
					}
					2 -> {
						fragment.sheetBinding!!.run {
							hideView(statusLayout)
							hideView(rangeLayout)
							hideView(selectionLayout)
							hideView(airlineListLayout)
							hideView(optionsLayout)
							showView(airportListLayout)
							showView(searchLayout)
							title.text = fragment.getString(R.string.select_start_point)
							filterTitle.text = fragment.getString(R.string.map_filter_select_airports)
							searchInput.hint = fragment.getString(R.string.map_filter_search_airports)
						}
					}
					3 -> {
						with(fragment.sheetBinding!!) {
							hideView(statusLayout)
							hideView(optionsLayout)
							hideView(selectionLayout)
							hideView(searchLayout)
							hideView(airlineListLayout)
							hideView(airportListLayout)
							showView(rangeLayout)
							rangeSlider.progressOffset = 500
							rangeSlider.count = 45000
							// Pair(0.0, 0.0) means no altitude range has been saved, so 10000 to
							// 20000 is shown. A saved range such as (12500.7, 30000.0) is
							// restored, truncated to 12500 and 30000.
							if (fragment.altitudeRange != Pair(0.0, 0.0)) {
								fragment.altitudeRange.let { rangeSlider.minProgress = it.first.toInt() }
								fragment.altitudeRange.let { rangeSlider.maxProgress = it.second.toInt() }
							} else {
								rangeSlider.minProgress = 10000
								rangeSlider.maxProgress = 20000
							}
							// This redraws the slider after its bounds change.
							rangeSlider.invalidate()
						}
					}
					4 -> {
						with(fragment.sheetBinding!!) {
							hideView(statusLayout)
							hideView(optionsLayout)
							hideView(selectionLayout)
							hideView(searchLayout)
							hideView(airlineListLayout)
							hideView(airportListLayout)
							showView(rangeLayout)
							rangeSlider.progressOffset = 20
							rangeSlider.count = 1500
							// Speed follows the same rule as altitude, with 30 to 440 as the
							// default range.
							if (fragment.speedRange != Pair(0.0, 0.0)) {
								fragment.speedRange.let { rangeSlider.minProgress = it.first.toInt() }
								fragment.speedRange.let { rangeSlider.maxProgress = it.second.toInt() }
							} else {
								rangeSlider.minProgress = 30
								rangeSlider.maxProgress = 440
							}
							rangeSlider.invalidate()
						}
					}
				}
			}
			else -> {
				(fragment.activity as MainActivity?)?.run {
					this@run.showInterstitial("map_interstitial")
					this@run.showInterstitial("map_status_filter_applied")
				}
				// A tag outside 1 to 4 goes straight to showing the chip row and dismissing the
				// helper.
				when (fragment.currentFilterTag.value) {
					1 -> {
						fragment.logEvent("map_screen_filter_by_airline")
						// An empty selection adds no chip. Otherwise a list that prints as [AAL,
						// BAW] becomes the chip text AAL,BAW.
						if (fragment.getMultiSelectAdapter().selectedCodes.isNotEmpty()
						) {
							fragment.addFilterChip(
								fragment.getMultiSelectAdapter()
									.selectedCodes.toString()
									.replace("[", "", true)
									.replace("]", "", true).replace(" ", "", true)
							)
						}
					}
					2 -> {
						fragment.logEvent("map_screen_filter_by_airport")
						fragment.getSingleSelectAdapter().selectedItem?.let {
							// The selected airport's ICAO code is added to the fragment's filtered
							// list, and the chip shows the whole list in the same comma-joined
							// form. With nothing selected, only a toast appears.
							fragment.getFilteredItems().add(it.icaoCode)
							fragment.addFilterChip(
								fragment.getFilteredItems().toString()
									.replace(
										"[",
										"",
										true
									)
									.replace("]", "", true).replace(" ", "", true)
							)
						} ?: run {
							showToast(fragment, fragment.getString(R.string.select_start_point))
						}
					}
					3 -> {
						fragment.logEvent("map_screen_filter_by_altitude")
						fragment.sheetBinding!!.run {
							// Saving the range here lets the next altitude setup restore it
							// instead of the defaults.
							fragment.altitudeRange = Pair(
								rangeSlider.minProgress.toDouble(), rangeSlider.maxProgress.toDouble()
							)
							// The chip text comes from the displayed labels, not from the stored
							// numbers.
							fragment.addFilterChip(minValueText.text.toString() + "ft to " + maxValueText.text.toString() + "ft")
						}
					}
					4 -> {
						fragment.logEvent("map_screen_filter_by_speed")
						fragment.sheetBinding!!.run {
							fragment.speedRange = Pair(
								rangeSlider.minProgress.toDouble(), rangeSlider.maxProgress.toDouble()
							)
							fragment.addFilterChip(minValueText.text.toString() + "kts to " + maxValueText.text.toString() + "kts")
						}
						fragment.logEvent("map_screen_filter_by_status")
					}
				}
				// This runs for every tag, even when no chip was added.
				with(fragment.binding) { showView(filterChipsScroll) }
				fragment.mapHelper?.dismiss()
			}
		}
	}
}
