/*
 * Binds one airport search result card. inflate builds the CardView tree without attaching it,
 * then bind looks up the countryCode, name and location text views by id. The lookups are
 * unchecked, so a missing id gives a null field, and a root that is not a CardView throws
 * ClassCastException.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_search_result_airport. */
public final class ArDialogBinding {
  public final CardView rootLayout;
  public final TextView countryCode;
  public final TextView name;
  public final TextView location;

  private ArDialogBinding(CardView rootLayout, TextView countryCode, TextView name, TextView location) {
    this.rootLayout = rootLayout;
    this.countryCode = countryCode;
    this.name = name;
    this.location = location;
  }

  public CardView getRoot() {
    return rootLayout;
  }

  /**
   * Passes false, so the returned card is not added to parent; the parent only shapes its layout
   * parameters.
   */
  public static ArDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static ArDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArDialogBinding bind(View rootView) {
    return new ArDialogBinding((CardView) rootView, rootView.findViewById(R.id.countryCode), rootView.findViewById(R.id.name), rootView.findViewById(R.id.location));
  }
}
