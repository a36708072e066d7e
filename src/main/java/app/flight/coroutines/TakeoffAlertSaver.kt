/*
 * Applies the advance-alert sheet's choices after dismissing it, departure first and then arrival.
 * For each, a checked switch first calls the setter with 30 and false, and shows a failure toast
 * if that returns false. Otherwise it sets either the default of 30 minutes with true, or a custom
 * value converted to minutes using the spinner tag. An unchecked switch cancels that alarm and
 * reloads flight state on the IO dispatcher.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import androidx.lifecycle.lifecycleScope
import app.flightmap.showToast
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.AdvanceFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun onSaveTakeOffAlert(
    bindings: AdvanceFormBinding,
    dialog: BottomSheetDialog,
    fragment: FlightDetailFragment,
    flightCode: String
) {
    // runCatching discards any exception thrown in this block, but not failures inside the
    // coroutines launched from it.
    runCatching {
        dialog.dismiss()
        val tg = bindings.takeoffAlertStatus
        val et = bindings.etArrivalTimeAdv
        val et2 = bindings.etTakeOffDurationAdv
        if (tg.isChecked) {
            if (!fragment.setDepartureAlarm(
                    30, false
                )
            )
                fragment.showToast(
                    fragment.getString(R.string.detail_departure_alarm_failed)
                )
            else if (bindings.radioButton4.isChecked) {
                fragment.setDepartureAlarm(30, true)
            } else if (bindings.radioButton6.isChecked) {
                try {
                    // Blank text gets its own toast, and non-numeric text throws
                    // NumberFormatException and reaches the failure toast. Tag "0" with "3" gives
                    // 180 minutes; any other tag, including null before a selection, uses the
                    // number as typed.
                    if (!(et2.text.toString().isBlank()))
                        fragment.setDepartureAlarm(
                            (
                                    if (bindings.spinner2.tag == "0") et2.text.toString()
                                        .toInt() * 60 else et2.text.toString()
                                        .toInt()),
                            true
                        )


                    else
                        fragment.showToast("Enter custom time before takeoff alert first")

                } catch (e: Exception) {
                    fragment.showToast(
                        fragment.getString(R.string.detail_departure_alarm_failed)
                    )

                }
            }
        } else fragment.lifecycleScope.launch(Dispatchers.IO) {
            TakeoffAlert.cancelDepartureAlarm(
                fragment.requireContext(),
                flightCode
            )
            flightDetailStateCoroutine(fragment, flightCode)
        }
        val arr = bindings.arrivalAlertStatus
        if (arr.isChecked) {
            if (!fragment.setArrivalAlarm(30, false))
                fragment.showToast(fragment.getString(R.string.detail_arrival_alarm_failed))
            else if (bindings.radioButton7.isChecked) {
                fragment.setArrivalAlarm(30, true)
            } else {
                try {

                    if (!(et.text.toString().isBlank()))
                        fragment.setArrivalAlarm(
                            if (bindings.spinner1.tag == "0") et.text.toString()
                                .toInt() * 60 else et.text.toString()
                                .toInt(), true
                        )
                    else
                        fragment.showToast(fragment.getString(R.string.detail_enter_custom_time))
                } catch (e: Exception) {
                    fragment.showToast(fragment.getString(R.string.detail_arrival_alarm_failed))
                }
            }
        } else {

            // The arrival alarm is cancelled and then FlightDetailLoadTask runs, in that order, on
            // one IO coroutine.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                ArrivalAlert.cancelAlarm(flightCode, fragment.requireContext())
                FlightDetailLoadTask(fragment, flightCode).run()
            }
        }
    }
}
