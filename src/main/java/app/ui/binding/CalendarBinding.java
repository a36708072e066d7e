/*
 * Binds sheet_search_calendar: month label, day grid, previous and next month buttons, and confirm
 * and cancel buttons under a ConstraintLayout root. The constructor assigns each field straight
 * from findViewById, with no check on the result. It then copies four of them, so monthLabel,
 * previousButton, nextButton and doneButton are the same objects as monthText,
 * previousMonthButton, nextMonthButton and confirmButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.sheet_search_calendar. */
public final class CalendarBinding {
  public final ConstraintLayout rootView;
  public final TextView monthText;
  public final GridView daysGrid;
  public final ImageView previousMonthButton;
  public final ImageView nextMonthButton;
  public final Button confirmButton;
  public final Button cancelButton;

  // Names the calendar handlers use for the same views.
  public final TextView monthLabel;
  public final ImageView previousButton;
  public final ImageView nextButton;
  public final Button doneButton;
  private CalendarBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    monthText = rootView.findViewById(R.id.monthText);
    daysGrid = rootView.findViewById(R.id.daysGrid);
    previousMonthButton = rootView.findViewById(R.id.previousMonthButton);
    nextMonthButton = rootView.findViewById(R.id.nextMonthButton);
    confirmButton = rootView.findViewById(R.id.confirmButton);
    cancelButton = rootView.findViewById(R.id.cancelButton);
    // These copies read fields set above, so they must stay after the lookups.
    monthLabel = monthText;
    previousButton = previousMonthButton;
    nextButton = nextMonthButton;
    doneButton = confirmButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_search_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarBinding bind(View rootView) {
    // The cast throws ClassCastException when the root is not a ConstraintLayout.
    return new CalendarBinding((ConstraintLayout) rootView);
  }
}
