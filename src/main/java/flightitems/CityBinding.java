/*
 * Holds the views of one search-result flight row. The static inflate methods create the row's
 * layout and hand its root to bind, which looks up each child by id and passes them to the private
 * constructor. Callers then reach the row through getRoot and the public final fields.
 */
package flightitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_search_result_flight. */
public final class CityBinding {
  public final ConstraintLayout rootLayout;
  public final LinearLayout headerLayout;
  public final TextView flightCodeText;
  public final TextView statusText;
  public final TextView departureCodeText;
  public final TextView arrivalCodeText;
  public final TextView departureTimeText;
  public final TextView arrivalTimeText;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private CityBinding(ConstraintLayout rootLayout, LinearLayout headerLayout, TextView flightCodeText, TextView statusText, TextView departureCodeText, TextView arrivalCodeText, TextView departureTimeText, TextView arrivalTimeText) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.flightCodeText = flightCodeText;
    this.statusText = statusText;
    this.departureCodeText = departureCodeText;
    this.arrivalCodeText = arrivalCodeText;
    this.departureTimeText = departureTimeText;
    this.arrivalTimeText = arrivalTimeText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * This form never attaches the row, so the caller (for example a list adapter) adds it to its
   * parent later.
   */
  public static CityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates with attach set to false and only then calls addView when attachToParent is true.
   * With attachToParent true and a null parent, addView throws.
   */
  public static CityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout, so any other root type throws ClassCastException. A
   * child id missing from the layout leaves its field null, because findViewById results are
   * passed on unchecked.
   */
  public static CityBinding bind(View rootView) {
    return new CityBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.headerLayout), rootView.findViewById(R.id.flightCodeText), rootView.findViewById(R.id.statusText), rootView.findViewById(R.id.departureCodeText), rootView.findViewById(R.id.arrivalCodeText), rootView.findViewById(R.id.departureTimeText), rootView.findViewById(R.id.arrivalTimeText));
  }
}
