/*
 * Click handler for the search calendar's month arrows. Direction 0 steps the shared Calendar back
 * one month and any other value steps it forward. Both paths reset the fragment's day offset to 1
 * and redraw the calendar under the month label. The fragment's own month and year counters are
 * wrapped separately, and only when they already sit outside 1 to 12.
 */
package app.flight.coroutines;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.CalendarBinding;
import com.gardarel.flightdetector.ui.SearchFragment;

import java.util.Calendar;

public final class MonthStepListener implements View.OnClickListener {
  public final int direction;
  public final SearchFragment searchFragment;
  public final Calendar calendar;
  public final CalendarBinding binding;

  public MonthStepListener(SearchFragment searchFragment, Calendar calendar,
      CalendarBinding fragmentSearchBinding, int direction) {
    this.direction = direction;
    this.searchFragment = searchFragment;
    this.calendar = calendar;
    this.binding = fragmentSearchBinding;
  }

  @Override
  public final void onClick(View view) {
    int direction = this.direction;
    Calendar calendar = this.calendar;
    SearchFragment searchFragment = this.searchFragment;
    switch (direction) {
      case 0: {
        int month = searchFragment.currentMonth;
        // A counter below 1 wraps to 12 and moves the year back; for example, 0 becomes 12 and
        // 2024 becomes 2023.
        if (month < 1) {
          searchFragment.currentMonth = 12;
          searchFragment.currentYear--;
        }
        // Calendar.add carries into the year itself, so stepping back from January lands on
        // December of the previous year.
        calendar.add(Calendar.MONTH, -1);
        searchFragment.dayOffset = 1;
        searchFragment.renderCalendar(calendar, (TextView) this.binding.monthLabel, 1);
        return;
      }
      default: {
        int month = searchFragment.currentMonth;
        // A counter above 12 wraps to 1 and moves the year forward; for example, 13 becomes 1 with
        // the year one higher.
        if (month > 12) {
          searchFragment.currentMonth = 1;
          searchFragment.currentYear++;
        }
        // Adding a month to December yields January of the next year, since add carries the
        // overflow.
        calendar.add(Calendar.MONTH, 1);
        if (calendar.get(Calendar.MONTH) > 11) {
          calendar.add(Calendar.YEAR, 1);
        }
        searchFragment.dayOffset = 1;
        searchFragment.renderCalendar(calendar, (TextView) this.binding.monthLabel, 1);
        return;
      }
    }
  }
}
