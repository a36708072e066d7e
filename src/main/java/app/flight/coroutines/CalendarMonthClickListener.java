/*
 * Click handler for the two month arrows of a calendar: index 0 moves the shared Calendar back one
 * month and any other index moves it forward, then the fragment's tripType is set to 1 and the
 * fragment re-renders into binding.monthLabel. The Calendar is changed in place, so repeated
 * clicks accumulate.
 */
package app.flight.coroutines;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.CalendarBinding;

import com.gardarel.flightdetector.ui.SearchFlightFragment;

import java.util.Calendar;

public final class CalendarMonthClickListener implements View.OnClickListener {
    public final int index;
    public final SearchFlightFragment fragment;
    public final Calendar calendar;
    public final CalendarBinding binding;

    public CalendarMonthClickListener(SearchFlightFragment fragment, Calendar calendar, CalendarBinding binding, int index) {
        this.index = index;
        this.fragment = fragment;
        this.calendar = calendar;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                SearchFlightFragment tab = fragment;
                // Wraps the fragment's own month counter to 12 and moves its year back; the
                // Calendar below handles its own year rollover.
                if (tab.currentMonth < 1) {
                    tab.currentMonth = 12;
                    tab.currentYear--;
                }
                Calendar cal = calendar;
                // Calendar.add carries into YEAR, so stepping back from January gives December of
                // the previous year.
                cal.add(Calendar.MONTH, -1);
                tab.tripType = 1;
                TextView textView = (TextView) binding.monthLabel;
                tab.renderCalendar(cal, textView, 1);
            }
            break;
            default: {
                SearchFlightFragment tab = fragment;
                if (tab.currentMonth > 12) {
                    tab.currentMonth = 1;
                    tab.currentYear++;
                }
                Calendar cal = calendar;
                // Calendar.MONTH is 0-based: adding one to December (11) gives January (0) of the
                // next year.
                cal.add(Calendar.MONTH, 1);
                if (cal.get(Calendar.MONTH) > 11) {
                    cal.add(Calendar.YEAR, 1);
                }
                tab.tripType = 1;
                TextView textView = (TextView) binding.monthLabel;
                tab.renderCalendar(cal, textView, 1);
            }
            break;
        }
    }
}
