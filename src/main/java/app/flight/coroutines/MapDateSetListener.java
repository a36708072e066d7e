/*
 * Date picker callback that copies the picked year, month and day into a shared Calendar and then
 * has MapFragment.Companion.setDateTime show that Calendar through the given binding.
 */
package app.flight.coroutines;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.gardarel.flightdetector.ui.MapFragment;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public final class MapDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;

    public final MapFragment mapFragment;

    public final databinding.DateDialogBinding routeHolder;

    public MapDateSetListener(@NotNull Calendar calendar, @NotNull MapFragment mapFragment, @NotNull databinding.DateDialogBinding routeHolder) {
        this.calendar = calendar;
        this.mapFragment = mapFragment;
        this.routeHolder = routeHolder;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are 0-based like Calendar.MONTH, so monthOfYear goes in unchanged; the
        // Calendar's time-of-day fields keep their values.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        MapFragment.Companion.setDateTime(routeHolder, calendar);
    }
}
