/*
 * Inflates the flight-history row layout and exposes its fourteen views as final fields, looked up
 * once by id in bind. The row holds paired departure and arrival city, code and time texts, along
 * with airline, flight code, date, relative time and status texts, a live indicator view and a
 * constraint Group. inflate creates the row and adds it to a parent only on request; bind wraps a
 * row already inflated.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_flight_history. */
public final class FlightHistoryItemBinding {
  public final ConstraintLayout rootLayout;
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  public final Group detailsGroup;
  /**
   * Typed as a plain View, so any view class in the layout can back it.
   */
  public final View liveIndicator;
  public final TextView departureCityText;
  public final TextView arrivalCityText;
  public final TextView airlineText;
  public final TextView flightCodeText;
  public final TextView dateText;
  public final TextView departureTimeText;
  public final TextView arrivalTimeText;
  public final TextView relativeTimeText;
  public final TextView departureCodeText;
  public final TextView arrivalCodeText;
  public final TextView statusText;

  /**
   * Private: instances come only from bind, which must supply all fourteen views in exactly this
   * order.
   */
  private FlightHistoryItemBinding(ConstraintLayout rootLayout, Group detailsGroup, View liveIndicator, TextView departureCityText, TextView arrivalCityText, TextView airlineText, TextView flightCodeText, TextView dateText, TextView departureTimeText, TextView arrivalTimeText, TextView relativeTimeText, TextView departureCodeText, TextView arrivalCodeText, TextView statusText) {
    this.rootLayout = rootLayout;
    this.detailsGroup = detailsGroup;
    this.liveIndicator = liveIndicator;
    this.departureCityText = departureCityText;
    this.arrivalCityText = arrivalCityText;
    this.airlineText = airlineText;
    this.flightCodeText = flightCodeText;
    this.dateText = dateText;
    this.departureTimeText = departureTimeText;
    this.arrivalTimeText = arrivalTimeText;
    this.relativeTimeText = relativeTimeText;
    this.departureCodeText = departureCodeText;
    this.arrivalCodeText = arrivalCodeText;
    this.statusText = statusText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FlightHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static FlightHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the row is attached below when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_flight_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightHistoryItemBinding bind(View rootView) {
    // Arguments must follow the constructor's order. A swapped pair of TextViews would still
    // compile and bind the wrong views, and a missing id gives a null field.
    return new FlightHistoryItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.detailsGroup), rootView.findViewById(R.id.liveIndicator), rootView.findViewById(R.id.departureCityText), rootView.findViewById(R.id.arrivalCityText), rootView.findViewById(R.id.airlineText), rootView.findViewById(R.id.flightCodeText), rootView.findViewById(R.id.dateText), rootView.findViewById(R.id.departureTimeText), rootView.findViewById(R.id.arrivalTimeText), rootView.findViewById(R.id.relativeTimeText), rootView.findViewById(R.id.departureCodeText), rootView.findViewById(R.id.arrivalCodeText), rootView.findViewById(R.id.statusText));
  }
}
