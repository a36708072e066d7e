/*
 * Binds sheet_search_airline: a results RecyclerView, a search field, and close and search buttons
 * under a ConstraintLayout root. The constructor finds each child by id without checking for null.
 * It then fills three more fields with the same objects: rootLayout is the root, searchEditText is
 * the search field and applyButton is the search button. inflate inflates without attaching,
 * attaches when asked, and then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.sheet_search_airline. */
public final class ConstraintRowBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView recyclerView;
  public final EditText searchInput;
  public final Button closeButton;
  public final Button searchButton;

  // Names the airline-sheet handlers use for the same views.
  public final ConstraintLayout rootLayout;
  public final EditText searchEditText;
  public final Button applyButton;
  private ConstraintRowBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    recyclerView = rootView.findViewById(R.id.recyclerView);
    searchInput = rootView.findViewById(R.id.searchInput);
    closeButton = rootView.findViewById(R.id.closeButton);
    searchButton = rootView.findViewById(R.id.searchButton);
    // These copies read values set above, so they must stay after the lookups.
    rootLayout = rootView;
    searchEditText = searchInput;
    applyButton = searchButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConstraintRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_search_airline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintRowBinding bind(View rootView) {
    // A root of another type throws ClassCastException.
    return new ConstraintRowBinding((ConstraintLayout) rootView);
  }
}
