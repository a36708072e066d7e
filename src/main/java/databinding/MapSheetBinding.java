/*
 * Binds the map sheet layout, whose root must be a LinearLayout. inflate builds the view tree,
 * bind casts its root, and the private constructor looks up fifteen child views by id and stores
 * each in a public final field. None of the lookups is checked, so a missing id leaves its field
 * null instead of throwing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gardarel.flightdetector.R;
import hearsilent.discreteslider.DiscreteSlider;

/** View binding for R.layout.map_sheet. */
public final class MapSheetBinding {
  /**
   * Public here, and getRoot also returns it.
   */
  public final LinearLayout rootView;
  public final TextView title;
  public final TextView filterTitle;
  public final LinearLayout optionsLayout;
  public final LinearLayout statusLayout;
  public final LinearLayout rangeLayout;
  public final LinearLayout selectionLayout;
  public final LinearLayout airportListLayout;
  public final LinearLayout searchLayout;
  public final LinearLayout airlineListLayout;
  public final EditText searchInput;
  public final DiscreteSlider rangeSlider;
  public final TextView minValueText;
  public final TextView maxValueText;
  public final RecyclerView airlineList;
  public final TextView applyButton;

  private MapSheetBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // title is looked up by R.id.sheetTitle, so the field name and the id differ. The same is true
    // for applyButton.
    title = rootView.findViewById(R.id.sheetTitle);
    filterTitle = rootView.findViewById(R.id.filterTitle);
    optionsLayout = rootView.findViewById(R.id.optionsLayout);
    statusLayout = rootView.findViewById(R.id.statusLayout);
    rangeLayout = rootView.findViewById(R.id.rangeLayout);
    selectionLayout = rootView.findViewById(R.id.selectionLayout);
    airportListLayout = rootView.findViewById(R.id.airportListLayout);
    searchLayout = rootView.findViewById(R.id.searchLayout);
    airlineListLayout = rootView.findViewById(R.id.airlineListLayout);
    searchInput = rootView.findViewById(R.id.searchInput);
    rangeSlider = rootView.findViewById(R.id.rangeSlider);
    minValueText = rootView.findViewById(R.id.minValueText);
    maxValueText = rootView.findViewById(R.id.maxValueText);
    airlineList = rootView.findViewById(R.id.airlineList);
    // applyButton is bound from R.id.applyFilterButton.
    applyButton = rootView.findViewById(R.id.applyFilterButton);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params that fit that
    // parent. Attaching is done by hand below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.map_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapSheetBinding bind(View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException at once.
    return new MapSheetBinding((LinearLayout) rootView);
  }
}
