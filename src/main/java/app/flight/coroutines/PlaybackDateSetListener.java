/*
 * Date picker callback that writes the picked year, month and day into the playback fragment's
 * Calendar and then calls updateDateTime with the dialog binding to show the new date.
 */
package app.flight.coroutines;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.gardarel.flightdetector.ui.PlaybackFragment;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public final class PlaybackDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PlaybackFragment playbackFragment;

    public final app.ui.binding.PlaybackDialogBinding routeHolder;

    public PlaybackDateSetListener(@NotNull PlaybackFragment playbackFragment, @NotNull app.ui.binding.PlaybackDialogBinding routeHolder) {
        this.playbackFragment = playbackFragment;
        this.routeHolder = routeHolder;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // If getCalendar returns the same instance each time, all three fields are set before
        // anything reads the Calendar, so they resolve together: moving from 31 January to 15
        // February gives 15 February and not a rolled-over March date.
        playbackFragment.getCalendar().set(Calendar.YEAR, year);
        playbackFragment.getCalendar().set(Calendar.MONTH, monthOfYear);
        playbackFragment.getCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
        playbackFragment.updateDateTime(routeHolder);
    }
}
