/*
 * Inflates the airport card layout and holds its CardView root and three text views, each found by
 * id once in bind so callers need no repeated lookups. inflate creates a new card; bind wraps one
 * already inflated.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_airport_card. */
public final class AirlineCardItemBinding {
  public final CardView rootLayout;
  public final TextView codeText;
  public final TextView nameText;
  public final TextView countryText;

  private AirlineCardItemBinding(CardView rootLayout, TextView codeText, TextView nameText, TextView countryText) {
    this.rootLayout = rootLayout;
    this.codeText = codeText;
    this.nameText = nameText;
    this.countryText = countryText;
  }

  public CardView getRoot() {
    return rootLayout;
  }

  public static AirlineCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static AirlineCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build the root's layout params; the card joins the
    // parent only through the addView below.
    View root = inflater.inflate(R.layout.item_airport_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AirlineCardItemBinding bind(View rootView) {
    // findViewById returns null for an id the layout lacks, so that field would be null, and a
    // root that is not a CardView throws on the cast.
    return new AirlineCardItemBinding((CardView) rootView, rootView.findViewById(R.id.codeText), rootView.findViewById(R.id.nameText), rootView.findViewById(R.id.countryText));
  }
}
