/*
 * Holds the date dialog's views: date and time texts, one text per weekday from Sunday to
 * Saturday, and four TextViews used as buttons. All are found once in the constructor and kept
 * final; inflate builds the tree, bind wraps an existing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.date_dialog. */
public final class DateDialogBinding {
  public final LinearLayout rootView;
  public final TextView dateText;
  public final TextView timeText;
  public final TextView sundayText;
  public final TextView mondayText;
  public final TextView tuesdayText;
  public final TextView wednesdayText;
  public final TextView thursdayText;
  public final TextView fridayText;
  public final TextView saturdayText;
  public final TextView btnpicker;
  public final TextView btncancel;
  public final TextView btndate;
  public final TextView btntime;

  /**
   * No lookup is null-checked, so a view missing from the layout leaves its field null and the
   * failure surfaces at first use; a view of another class fails the implicit cast at once.
   */
  private DateDialogBinding(LinearLayout rootView) {
    this.rootView = rootView;
    dateText = rootView.findViewById(R.id.dateText);
    timeText = rootView.findViewById(R.id.timeText);
    sundayText = rootView.findViewById(R.id.sundayText);
    mondayText = rootView.findViewById(R.id.mondayText);
    tuesdayText = rootView.findViewById(R.id.tuesdayText);
    wednesdayText = rootView.findViewById(R.id.wednesdayText);
    thursdayText = rootView.findViewById(R.id.thursdayText);
    fridayText = rootView.findViewById(R.id.fridayText);
    saturdayText = rootView.findViewById(R.id.saturdayText);
    btnpicker = rootView.findViewById(R.id.btnpicker);
    btncancel = rootView.findViewById(R.id.btncancel);
    btndate = rootView.findViewById(R.id.btndate);
    btntime = rootView.findViewById(R.id.btntime);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so bind gets the LinearLayout root; attachToParent adds it afterwards and
   * needs a non-null parent.
   */
  public static DateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout.
   */
  public static DateDialogBinding bind(View rootView) {
    return new DateDialogBinding((LinearLayout) rootView);
  }
}
