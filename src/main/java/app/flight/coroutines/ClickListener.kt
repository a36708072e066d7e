/*
 * Handles a click on one of several screens, choosing the branch by kind and casting owner, target
 * and extra to whatever that branch needs. The two secondary constructors fill in kind 3 for the
 * flight-code sheet and kind 2 for the airport sheet. The navigating branches dismiss their
 * bottom-sheet dialog first, and the branches that check input show a toast instead when it is
 * missing. The airport branch is a two-step flow driven by a LiveData step: a click at step 1
 * stores the departure and moves to step 2, and a click at step 2 takes the arrival and starts a
 * route search.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.flightmap.hideView
import app.flightmap.showToast
import app.flightmap.showView
import app.ui.binding.PlaybackDialogBinding
import app.ui.binding.SearchByFlightNumberBinding as FlightCodeSheetBinding
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.gardarel.flightdetector.ui.SearchFlightFragment
import com.gardarel.flightdetector.ui.SearchFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar

class ClickListener(
    val owner: Any?,
    val target: Any?,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Puts the dialog in owner, the sheet binding in target and the search fragment in extra, so
     * kind 3 reads the input from target and toasts or navigates through extra.
     */
    constructor(
        sheetBinding: FlightCodeSheetBinding,
        dialog: BottomSheetDialog,
        fragment: SearchFragment
    ) : this(dialog, sheetBinding, fragment, 3)

    /**
     * The step LiveData becomes target and the fragment becomes extra, so kind 2 reads and
     * advances the step through target.
     */
    constructor(
        step: MutableLiveData<Int>,
        fragment: SearchFlightFragment,
        dialog: BottomSheetDialog
    ) : this(dialog, step, fragment, 2)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (owner as BottomSheetDialog).dismiss()
                val navController = (target as MapFragment).findNavController()
                val bundle = Bundle()
                // The picked time travels as a decimal string of epoch milliseconds under the
                // timestamp key, not as a long.
                bundle.putString("timestamp", (extra as Calendar).timeInMillis.toString())
                navController.navigate(R.id.action_mapFragment_to_playbackFragment, bundle, null)
            }
            1 -> {
                val playbackFragment = owner as PlaybackFragment
                val calendar = playbackFragment.calendar
                val picker = target as MaterialTimePicker
                // Only hour and minute change; the date, seconds and milliseconds already in the
                // fragment's calendar are kept before the dialog binding is refreshed.
                calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
                playbackFragment.calendar.set(Calendar.MINUTE, picker.minute)
                playbackFragment.applySelectedTime(extra as PlaybackDialogBinding)
            }
            2 -> {
                val step = target as MutableLiveData<Int>
                val value = step.value
                val flightFragment = extra as SearchFlightFragment
                // Only steps 1 and 2 do anything; a null step or any other number makes the click
                // do nothing.
                if (value == null || value != 1) {
                    // The click is refused only when there is neither a departure code nor a
                    // selected airport; a departure code alone is enough to search with an empty
                    // arrival.
                    if (value != null && value == 2) {
                        // Step two: pick the arrival airport.
                        if (flightFragment.departureCode.length == 0 && flightFragment.airportsAdapter.selectedAirport == null) {
                            showToast(flightFragment, flightFragment.getString(R.string.select_start_point))
                            return
                        }
                        // With departure ABC and ABC selected the search is refused; with nothing
                        // selected the code is compared with null, never matches, and the search
                        // goes ahead.
                        if (flightFragment.departureCode == flightFragment.airportsAdapter.selectedAirport?.iata_code) {
                            showToast(flightFragment, flightFragment.getString(R.string.start_end_not_be_same))
                        } else {
                            val dialog = owner as BottomSheetDialog
                            // Both paths make the same view changes and call searchRoute; they
                            // differ only in whether the arrival comes from the selection or is
                            // left empty.
                            if (flightFragment.airportsAdapter.selectedAirport != null) {
                                dialog.dismiss()
                                showView(flightFragment.binding.routeLayout as ConstraintLayout)
                                hideView(flightFragment.binding.routeButton as Button)
                                flightFragment.arrivalCode = flightFragment.airportsAdapter.selectedAirport?.iata_code.toString()
                                flightFragment.binding.departureText.setText(flightFragment.departureCode)
                                flightFragment.binding.arrivalText.setText(flightFragment.arrivalCode)
                                flightFragment.searchRoute(flightFragment.departureCode, flightFragment.arrivalCode)
                                // The selection is cleared only on this path, since the other path
                                // has none to clear.
                                flightFragment.airportsAdapter.selectedAirport = null
                            } else {
                                dialog.dismiss()
                                showView(flightFragment.binding.routeLayout as ConstraintLayout)
                                hideView(flightFragment.binding.routeButton as Button)
                                flightFragment.arrivalCode = ""
                                flightFragment.binding.departureText.setText(flightFragment.departureCode)
                                flightFragment.binding.arrivalText.setText(flightFragment.arrivalCode)
                                flightFragment.searchRoute(flightFragment.departureCode, flightFragment.arrivalCode)
                            }
                        }
                    }
                } else {
                    // Step one: pick the departure airport and move on to step two.
                    val airport = flightFragment.airportsAdapter.selectedAirport
                    if (airport != null) {
                        // The step ends at 2, so the next click on this listener takes the
                        // step-two branch.
                        step.value = 1
                        step.value = 2
                        flightFragment.departureCode = airport.iata_code
                        (flightFragment.sheetBinding.selectedAirportText as TextView).setText(flightFragment.departureCode)
                        // The list is redrawn and the selection dropped, so step two starts with
                        // no airport chosen.
                        flightFragment.airportsAdapter.notifyDataSetChanged()
                        flightFragment.airportsAdapter.selectedAirport = null
                    } else {
                        step.value = 1
                        step.value = 2
                        // With no pick the departure is empty, so step two will not search until
                        // an arrival airport is selected.
                        flightFragment.departureCode = ""
                        (flightFragment.sheetBinding.selectedAirportText as TextView).setText("")
                        flightFragment.airportsAdapter.notifyDataSetChanged()
                        flightFragment.airportsAdapter.selectedAirport = null
                    }
                }
            }
            3 -> {
                val input = (target as FlightCodeSheetBinding).flightCodeInput as EditText
                val text = input.text
                // Validity is judged on the trimmed length, so input made only of spaces counts as
                // empty.
                val length = text.trim().toString().length
                val searchFragment = extra as SearchFragment
                if (length > 0) {
                    (owner as BottomSheetDialog).dismiss()
                    val bundle = Bundle()
                    // Strips dashes, spaces, underscores, dots and commas from the trimmed text;
                    // for example " ab-12.3 " becomes "ab123".
                    bundle.putString(
                        "flightCode",
                        input.text.trim().toString()
                            .replace("-", "", false)
                            .replace(" ", "", false)
                            .replace("_", "", false)
                            .replace(".", "", false)
                            .replace(",", "", false)
                    )
                    searchFragment.navigateTo(R.id.flightDetailFragment, null, bundle)
                } else {
                    showToast(searchFragment, searchFragment.getString(R.string.enter_flight_number))
                }
            }
            else -> {
                // Any kind other than 0 to 3 passes the three stored values, cast as shown, and
                // the clicked view to U.
                com.applovin.impl.y1_2.U(
                    owner as com.applovin.impl.y1_2,
                    target as Activity,
                    extra as com.applovin.impl.sdk.k,
                    view
                )
            }
        }
    }
}
