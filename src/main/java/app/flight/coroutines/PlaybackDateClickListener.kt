/*
 * Date and time pickers for the map's playback sheet write straight into the given Calendar and
 * refresh the sheet's texts.
 */
package app.flight.coroutines

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import com.gardarel.flightdetector.ui.MapFragment
import databinding.DateDialogBinding
import java.util.Calendar

/**
 * Date (kind 0) and time (kind 1) buttons of the map's playback sheet: the picked value goes into
 * calendar and the sheet's texts are refreshed.
 */
class PlaybackDateClickListener(
    private val fragment: MapFragment,
    private val calendar: Calendar,
    private val binding: DateDialogBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0 opens the time picker.
        if (kind == 0) {
            // Seeds the picker with the calendar's current date. Calendar and DatePickerDialog
            // months are both zero-based, so January passes as 0 unchanged.
            DatePickerDialog(
                fragment.requireContext(), MapDateSetListener(calendar, fragment, binding),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        } else {
            // false selects the 12-hour clock, and the picker opens at the calendar's current hour
            // and minute.
            TimePickerDialog(fragment.requireContext(), { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                // Only hour and minute change; seconds and milliseconds keep their earlier values.
                calendar.set(Calendar.MINUTE, minute)
                // Refreshes the sheet from the already updated calendar, so the set calls must
                // come first.
                MapFragment.setDateTime(binding, calendar)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
        }
    }
}
