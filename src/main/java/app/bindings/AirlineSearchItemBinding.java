/*
 * Inflates the airline search result layout and holds its ConstraintLayout root and three text
 * views, found by id in bind. inflate creates the item and adds it to the parent only on request;
 * bind wraps an already inflated item.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_search_airline_result. */
public final class AirlineSearchItemBinding {
  public final ConstraintLayout rootLayout;
  public final TextView codeText;
  public final TextView countryText;
  public final TextView nameText;

  /**
   * Public, unlike the private constructors of the sibling bindings, so a caller can build this
   * binding from views it already holds.
   */
  public AirlineSearchItemBinding(ConstraintLayout rootLayout, TextView codeText, TextView countryText, TextView nameText) {
    this.rootLayout = rootLayout;
    this.codeText = codeText;
    this.countryText = countryText;
    this.nameText = nameText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static AirlineSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static AirlineSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_airline_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AirlineSearchItemBinding bind(View rootView) {
    // Each text view is found by id and passed in constructor order (codeText, countryText,
    // nameText); an id missing from the layout yields a null field.
    return new AirlineSearchItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.searchAirlineCode), rootView.findViewById(R.id.searchAirlineCountry), rootView.findViewById(R.id.codeText));
  }
}
