/*
 * Holds the views of one schedule row: the root layout plus an icon, text views and a header
 * layout. Unlike the other bindings here, it has no inflate or bind method. The caller supplies
 * every view to the public constructor, which stores each argument as given, null included.
 * getRoot returns the root ConstraintLayout to attach to a list.
 */
package cards;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for R.layout.card_item_2 (schedule row); FlightAdapter2 looks the views up by id. */
public final class CityBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView airlineIcon;
  public final TextView flightCode;
  public final TextView headerText;
  public final TextView timeText;
  public final TextView departureCode;
  public final LinearLayout headerLayout;
  public final TextView statusText;

  public CityBinding(ConstraintLayout rootLayout, ImageView airlineIcon, TextView flightCode, TextView headerText,
      TextView timeText, TextView departureCode, LinearLayout headerLayout, TextView statusText) {
    this.rootLayout = rootLayout;
    this.airlineIcon = airlineIcon;
    this.flightCode = flightCode;
    this.headerText = headerText;
    this.timeText = timeText;
    this.departureCode = departureCode;
    this.headerLayout = headerLayout;
    this.statusText = statusText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
