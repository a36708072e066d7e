/*
 * Exposes the flight-number sheet's code input and its close and search buttons as public fields,
 * resolved once in the private constructor. bind casts the root to ConstraintLayout and checks
 * nothing, so a missing ID leaves the matching field null. The closeButton and searchButton IDs
 * also appear in SearchBinding, but each lookup searches only under its own root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.sheet_search_flight_number. */
public final class SearchByFlightNumberBinding {
  public final ConstraintLayout rootView;
  public final EditText flightCodeInput;
  public final Button closeButton;
  public final Button searchButton;

  private SearchByFlightNumberBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    flightCodeInput = rootView.findViewById(R.id.flightCodeInput);
    closeButton = rootView.findViewById(R.id.closeButton);
    searchButton = rootView.findViewById(R.id.searchButton);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchByFlightNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then uses addView, so attachToParent true requires a non-null parent.
   */
  public static SearchByFlightNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_search_flight_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchByFlightNumberBinding bind(View rootView) {
    return new SearchByFlightNumberBinding((ConstraintLayout) rootView);
  }
}
