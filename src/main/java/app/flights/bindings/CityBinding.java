/*
 * Hand-written view binding for the route search sheet. inflate or bind resolves each child by id
 * once and keeps it in a public final field, and the root must be a ConstraintLayout.
 */
package app.flights.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.sheet_search_route. */
public final class CityBinding {
  public final ConstraintLayout rootView;
  public final TextView startPointText;
  public final TextView textView;
  public final TextView firstOption;
  public final TextView secondOption;
  public final EditText searchInput;
  public final RecyclerView recyclerView;
  public final Button actionButton;

  private CityBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    startPointText = rootView.findViewById(R.id.startPointText);
    // textView is the same TextView as startPointText, not a second view.
    textView = startPointText;
    firstOption = rootView.findViewById(R.id.firstOption);
    secondOption = rootView.findViewById(R.id.secondOption);
    searchInput = rootView.findViewById(R.id.searchInput);
    recyclerView = rootView.findViewById(R.id.recyclerView);
    actionButton = rootView.findViewById(R.id.actionButton);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CityBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  public static CityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflated view itself is returned rather than the parent;
    // it is then added by hand when asked.
    View root = inflater.inflate(R.layout.sheet_search_route, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CityBinding bind(View rootView) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new CityBinding((ConstraintLayout) rootView);
  }
}
