/*
 * Binds the airport search sheet: two option text views, a selected-airport label, a search field,
 * a results list and a search button under a ConstraintLayout root. Unlike most bindings here, the
 * private constructor does the lookups itself from the root it receives, so bind only casts. No
 * lookup is checked, so a missing id leaves that field null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.sheet_search_airports. */
public final class SearchSheetBinding {
  public final ConstraintLayout rootView;
  public final TextView datesOption;
  public final TextView flightsOption;
  public final TextView selectedAirportText;
  public final EditText searchInput;
  public final RecyclerView resultsRecyclerView;
  public final Button searchButton;

  /**
   * Each lookup searches the whole tree under rootView; the fields are public and final, and set
   * once here.
   */
  private SearchSheetBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    datesOption = rootView.findViewById(R.id.datesOption);
    flightsOption = rootView.findViewById(R.id.flightsOption);
    selectedAirportText = rootView.findViewById(R.id.selectedAirportText);
    searchInput = rootView.findViewById(R.id.searchInput);
    resultsRecyclerView = rootView.findViewById(R.id.resultsRecyclerView);
    searchButton = rootView.findViewById(R.id.searchButton);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_search_airports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException for a root other than ConstraintLayout.
   */
  public static SearchSheetBinding bind(View rootView) {
    return new SearchSheetBinding((ConstraintLayout) rootView);
  }
}
