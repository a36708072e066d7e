/*
 * Holds the search result screen's views: toolbar icons and text, a chip group with four filter
 * chips, a shimmer loading view and an empty view. It also holds three pairs of recycler lists,
 * with their empty titles and icons, inside a NestedScrollView. The private constructor resolves
 * every ID once, then sets seven alias fields that copy references already found. bind only casts
 * the root, so views absent from the layout stay null instead of throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding for R.layout.fragment_search_result. */
public final class SearchBinding {
  public final ConstraintLayout rootView;
  public final ImageView backImage;
  public final ImageView closeButton;
  public final ImageView searchButton;
  public final TextView searchText;
  public final ImageView filterView;
  public final ImageView sortView;
  public final ChipGroup chipGroup;
  public final Chip allChip;
  public final Chip flightsChip;
  public final Chip airlinesChip;
  public final Chip airportsChip;
  public final ShimmerFrameLayout loadingView;
  public final LinearLayout emptyView;
  public final RecyclerView flightsRecycler;
  /**
   * The A/B suffixes do not line up across types. Flights use flightsRecycler and
   * flightsRecyclerB, airlines use airlineRecyclerB and airlineRecyclerA, and airports use
   * airportRecyclerB and airportRecycler. The alias block is what fixes which list each caller
   * gets.
   */
  public final RecyclerView airlineRecyclerB;
  public final RecyclerView airportRecyclerB;
  public final NestedScrollView nestedScroll;
  public final TextView flightsEmptyTitle;
  public final ImageView flightsEmptyIcon;
  public final RecyclerView flightsRecyclerB;
  public final TextView airlinesEmptyTitle;
  public final ImageView airlinesEmptyIcon;
  public final RecyclerView airlineRecyclerA;
  public final TextView airportsEmptyTitle;
  public final ImageView airportsEmptyIcon;
  public final RecyclerView airportRecycler;

  // Names the search-result handlers use for the same views.
  public final RecyclerView flightsList;
  public final RecyclerView airlinesList;
  public final RecyclerView airportsList;
  public final NestedScrollView resultsScroll;
  public final RecyclerView flightsEmptyList;
  public final RecyclerView airlinesEmptyList;
  public final RecyclerView airportsEmptyList;
  private SearchBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    backImage = rootView.findViewById(R.id.backImage);
    closeButton = rootView.findViewById(R.id.closeButton);
    searchButton = rootView.findViewById(R.id.searchButton);
    searchText = rootView.findViewById(R.id.searchText);
    filterView = rootView.findViewById(R.id.filterView);
    sortView = rootView.findViewById(R.id.sortView);
    chipGroup = rootView.findViewById(R.id.chipGroup);
    allChip = rootView.findViewById(R.id.allChip);
    flightsChip = rootView.findViewById(R.id.flightsChip);
    airlinesChip = rootView.findViewById(R.id.airlinesChip);
    airportsChip = rootView.findViewById(R.id.airportsChip);
    loadingView = rootView.findViewById(R.id.loadingView);
    emptyView = rootView.findViewById(R.id.emptyView);
    flightsRecycler = rootView.findViewById(R.id.flightsRecycler);
    airlineRecyclerB = rootView.findViewById(R.id.airlineRecyclerB);
    airportRecyclerB = rootView.findViewById(R.id.airportRecyclerB);
    nestedScroll = rootView.findViewById(R.id.nestedScroll);
    flightsEmptyTitle = rootView.findViewById(R.id.flightsEmptyTitle);
    flightsEmptyIcon = rootView.findViewById(R.id.flightsEmptyIcon);
    flightsRecyclerB = rootView.findViewById(R.id.flightsRecyclerB);
    airlinesEmptyTitle = rootView.findViewById(R.id.airlinesEmptyTitle);
    airlinesEmptyIcon = rootView.findViewById(R.id.airlinesEmptyIcon);
    airlineRecyclerA = rootView.findViewById(R.id.airlineRecyclerA);
    airportsEmptyTitle = rootView.findViewById(R.id.airportsEmptyTitle);
    airportsEmptyIcon = rootView.findViewById(R.id.airportsEmptyIcon);
    airportRecycler = rootView.findViewById(R.id.airportRecycler);
    // Each list alias takes the first recycler looked up for its type: flightsRecycler,
    // airlineRecyclerB and airportRecyclerB. Each EmptyList alias takes the one looked up after
    // that type's empty title and icon. Changing a source here changes the list every caller using
    // the alias sees.
    flightsList = flightsRecycler;
    airlinesList = airlineRecyclerB;
    airportsList = airportRecyclerB;
    resultsScroll = nestedScroll;
    flightsEmptyList = flightsRecyclerB;
    airlinesEmptyList = airlineRecyclerA;
    airportsEmptyList = airportRecycler;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so bind gets the layout's own root; attachToParent true requires a
   * non-null parent.
   */
  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException for any root that is not a ConstraintLayout.
   */
  public static SearchBinding bind(View rootView) {
    return new SearchBinding((ConstraintLayout) rootView);
  }
}
