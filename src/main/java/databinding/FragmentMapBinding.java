/*
 * Wraps an inflated fragment_map tree and resolves about fifty child views into public final
 * fields in one pass, so code can reach panels, groups, buttons and text views by field. inflate
 * builds the view tree and hands it to bind, which only casts the root and calls the private
 * constructor where every lookup happens. No lookup result is checked: an ID absent from the
 * inflated tree leaves its field null instead of failing, so nothing in this class guarantees that
 * a given field is non-null. A root that is not a ConstraintLayout is the only case that fails, as
 * a ClassCastException in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.fragment_map. */
public final class FragmentMapBinding {
  /**
   * The root is a public field here as well as the value of getRoot, so callers may read either;
   * both are the object passed to bind.
   */
  public final ConstraintLayout rootView;
  public final FragmentContainerView mapContainer;
  public final ConstraintLayout adLayout;
  public final FrameLayout adContainer;
  public final ShimmerFrameLayout airportShimmer;
  /**
   * Group fields hold ConstraintLayout Group helpers, which set visibility on the views they
   * reference as one unit rather than containing those views as children.
   */
  public final Group flightInfoGroup;
  public final TextView trailButton;
  public final LinearLayout filterChips;
  public final TextView clearFiltersText;
  public final HorizontalScrollView filterChipsScroll;
  public final ConstraintLayout detailsCard;
  public final ShimmerFrameLayout detailsShimmer;
  public final Group detailsGroup;
  public final LinearLayout detailsLayout;
  public final LinearLayout airportDetailLayout;
  public final TextView tvAirportName;
  public final TextView tvIcao;
  public final TextView tvCountry;
  public final TextView tvLocalTime;
  public final TextView tvTemperature;
  public final ImageView ivFlag;
  public final ConstraintLayout flightPanel;
  public final Group mapControlsGroup;
  public final ImageView airlineLogo;
  public final TextView flightCodeText;
  public final TextView airlineNameText;
  public final TextView arrivalRelativeText;
  public final TextView departureTimeText;
  public final TextView departureCityText;
  public final TextView departureCodeText;
  public final TextView arrivalTimeText;
  public final TextView arrivalCityText;
  public final TextView arrivalCodeText;
  public final TextView mapTypeButton;
  public final TextView myLocationButton;
  public final TextView arButton;
  public final LinearLayout searchCard;
  public final TextView filterButton;
  public final TextView searchText;
  public final TextView radiusText;
  public final TextView zoomInButton;
  public final TextView zoomOutButton;
  public final TextView shareButton;
  public final TextView routeText;
  public final TextView infoText;
  public final SeekBar rangeSeekBar;
  public final Group contentGroup;
  public final LinearLayout noInternetLayout;
  public final ProgressBar progressIndicator;
  /**
   * overlayView, loadingOverlay and placeholderView are typed as plain View, so callers get no
   * subclass methods on them without a cast.
   */
  public final View overlayView;
  public final View loadingOverlay;
  public final View placeholderView;

  /**
   * Every final field must be assigned exactly once here, so adding a field means adding its
   * lookup too or the class will not compile. The assignments follow declaration order but do not
   * depend on it, since no lookup reads another field.
   */
  private FragmentMapBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    // Each findViewById searches down from the root, so building one binding costs about fifty
    // tree walks; that cost is paid once per bind, and field reads afterwards are plain
    // references.
    mapContainer = rootView.findViewById(R.id.mapContainer);
    adLayout = rootView.findViewById(R.id.adLayout);
    adContainer = rootView.findViewById(R.id.adContainer);
    airportShimmer = rootView.findViewById(R.id.airportShimmer);
    flightInfoGroup = rootView.findViewById(R.id.flightInfoGroup);
    trailButton = rootView.findViewById(R.id.trailButton);
    filterChips = rootView.findViewById(R.id.filterChips);
    clearFiltersText = rootView.findViewById(R.id.clearFiltersText);
    filterChipsScroll = rootView.findViewById(R.id.filterChipsScroll);
    detailsCard = rootView.findViewById(R.id.detailsCard);
    detailsShimmer = rootView.findViewById(R.id.detailsShimmer);
    detailsGroup = rootView.findViewById(R.id.detailsGroup);
    detailsLayout = rootView.findViewById(R.id.detailsLayout);
    airportDetailLayout = rootView.findViewById(R.id.airportDetailLayout);
    tvAirportName = rootView.findViewById(R.id.tvAirportName);
    tvIcao = rootView.findViewById(R.id.tvIcao);
    tvCountry = rootView.findViewById(R.id.tvCountry);
    tvLocalTime = rootView.findViewById(R.id.tvLocalTime);
    tvTemperature = rootView.findViewById(R.id.tvTemperature);
    ivFlag = rootView.findViewById(R.id.ivFlag);
    flightPanel = rootView.findViewById(R.id.flightPanel);
    mapControlsGroup = rootView.findViewById(R.id.mapControlsGroup);
    airlineLogo = rootView.findViewById(R.id.airlineLogo);
    flightCodeText = rootView.findViewById(R.id.flightCodeText);
    airlineNameText = rootView.findViewById(R.id.airlineNameText);
    arrivalRelativeText = rootView.findViewById(R.id.arrivalRelativeText);
    departureTimeText = rootView.findViewById(R.id.departureTimeText);
    departureCityText = rootView.findViewById(R.id.departureCityText);
    departureCodeText = rootView.findViewById(R.id.departureCodeText);
    arrivalTimeText = rootView.findViewById(R.id.arrivalTimeText);
    arrivalCityText = rootView.findViewById(R.id.arrivalCityText);
    arrivalCodeText = rootView.findViewById(R.id.arrivalCodeText);
    mapTypeButton = rootView.findViewById(R.id.mapTypeButton);
    myLocationButton = rootView.findViewById(R.id.myLocationButton);
    arButton = rootView.findViewById(R.id.arButton);
    searchCard = rootView.findViewById(R.id.searchCard);
    filterButton = rootView.findViewById(R.id.filterButton);
    searchText = rootView.findViewById(R.id.searchText);
    radiusText = rootView.findViewById(R.id.radiusText);
    zoomInButton = rootView.findViewById(R.id.zoomInButton);
    zoomOutButton = rootView.findViewById(R.id.zoomOutButton);
    shareButton = rootView.findViewById(R.id.shareButton);
    routeText = rootView.findViewById(R.id.routeText);
    infoText = rootView.findViewById(R.id.infoText);
    rangeSeekBar = rootView.findViewById(R.id.rangeSeekBar);
    contentGroup = rootView.findViewById(R.id.contentGroup);
    noInternetLayout = rootView.findViewById(R.id.noInternetLayout);
    progressIndicator = rootView.findViewById(R.id.progressIndicator);
    overlayView = rootView.findViewById(R.id.overlayView);
    loadingOverlay = rootView.findViewById(R.id.loadingOverlay);
    placeholderView = rootView.findViewById(R.id.placeholderView);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMapBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root element's layout_
    // attributes are dropped until the root is added to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root itself rather than
    // the parent; when a parent is given it only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent, addView
      // throws a NullPointerException after inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapBinding bind(View rootView) {
    // The cast is the only check made here: a root of another type throws a ClassCastException,
    // while a child view missing from the tree is never reported and simply stays null.
    return new FragmentMapBinding((ConstraintLayout) rootView);
  }
}
