/*
 * Wraps an inflated R.layout.fragment_flight_list with a ConstraintLayout root, exposing its
 * chips, prompt, status, list, empty-state, map and ad views. inflate builds the tree and hands it
 * to bind, which casts the root. The constructor first looks up each id once, then assigns the
 * second set of fields from those results. Both sets therefore refer to the same objects, and no
 * view is looked up twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.R;
import com.google.android.material.chip.Chip;

/** View binding for R.layout.fragment_flight_list. */
public final class FlightListBinding {
  /**
   * The root is public here as well as returned by getRoot.
   */
  public final ConstraintLayout rootView;
  public final TextView filterButton;
  public final Chip firstChip;
  public final Chip secondChip;
  public final TextView actionText;
  public final LinearLayout permissionLayout;
  public final TextView promptTitle;
  public final TextView promptMessage;
  public final ImageView promptIcon;
  public final TextView promptButton;
  public final LinearLayout statusLayout;
  public final TextView statusText;
  public final ProgressBar progressBar;
  public final ShimmerFrameLayout shimmerLayout;
  public final RecyclerView nearbyRecyclerView;
  public final RecyclerView recyclerView;
  public final LinearLayout emptyStateLayout;
  public final ImageView emptyImage;
  public final TextView emptyTitle;
  public final TextView emptyMessage;
  public final TextView emptyActionButton;
  public final FrameLayout map;
  public final ConstraintLayout adContainer;
  public final FrameLayout nativeAdFrame;

  // The same views under the names the nearby helpers use.
  public final Chip chipAirplane;
  /**
   * seeMapAirportButton is the second chip, and chipAirplane is the first.
   */
  public final Chip seeMapAirportButton;
  public final LinearLayout tvLoadDataAirport;
  /**
   * airLoadingView and flightLoadingView are RecyclerViews, not loaders: they repeat recyclerView
   * and nearbyRecyclerView.
   */
  public final RecyclerView airLoadingView;
  public final ShimmerFrameLayout viewAirLoading;
  public final RecyclerView flightLoadingView;
  public final ConstraintLayout bannerAdView;
  public final ImageView ivViewNodata;
  public final TextView tvViewNodata;
  public final TextView descViewNodata;
  public final TextView buttonRefresh;
  /**
   * viewAirLoading and loadingView both name shimmerLayout.
   */
  public final ShimmerFrameLayout loadingView;
  public final TextView emptyAction;
  /**
   * contentContainer and promptLayout both name permissionLayout.
   */
  public final LinearLayout contentContainer;
  /**
   * Each list has four names. recyclerView is also airLoadingView, airportsRecycler and
   * secondaryList, and nearbyRecyclerView is also flightLoadingView, flightsRecycler and
   * primaryList.
   */
  public final RecyclerView airportsRecycler;
  public final RecyclerView flightsRecycler;
  public final RecyclerView primaryList;
  public final RecyclerView secondaryList;
  public final LinearLayout promptLayout;

  /**
   * The lookups must come before the second block, because those assignments read final fields
   * that have to be assigned already.
   */
  private FlightListBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    filterButton = rootView.findViewById(R.id.filterButton);
    firstChip = rootView.findViewById(R.id.firstChip);
    secondChip = rootView.findViewById(R.id.secondChip);
    actionText = rootView.findViewById(R.id.actionText);
    permissionLayout = rootView.findViewById(R.id.permissionLayout);
    promptTitle = rootView.findViewById(R.id.promptTitle);
    promptMessage = rootView.findViewById(R.id.promptMessage);
    promptIcon = rootView.findViewById(R.id.promptIcon);
    promptButton = rootView.findViewById(R.id.promptButton);
    statusLayout = rootView.findViewById(R.id.statusLayout);
    statusText = rootView.findViewById(R.id.statusText);
    progressBar = rootView.findViewById(R.id.progressBar);
    shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
    nearbyRecyclerView = rootView.findViewById(R.id.nearbyRecyclerView);
    recyclerView = rootView.findViewById(R.id.recyclerView);
    emptyStateLayout = rootView.findViewById(R.id.emptyStateLayout);
    emptyImage = rootView.findViewById(R.id.emptyImage);
    emptyTitle = rootView.findViewById(R.id.emptyTitle);
    emptyMessage = rootView.findViewById(R.id.emptyMessage);
    emptyActionButton = rootView.findViewById(R.id.emptyActionButton);
    map = rootView.findViewById(R.id.map);
    adContainer = rootView.findViewById(R.id.adContainer);
    nativeAdFrame = rootView.findViewById(R.id.nativeAdFrame);
    // From here on only references are copied, so hiding or filling a view under one name shows
    // under all its other names.
    chipAirplane = firstChip;
    seeMapAirportButton = secondChip;
    // tvLoadDataAirport is the empty-state LinearLayout, not a text view.
    tvLoadDataAirport = emptyStateLayout;
    airLoadingView = recyclerView;
    viewAirLoading = shimmerLayout;
    flightLoadingView = nearbyRecyclerView;
    bannerAdView = adContainer;
    ivViewNodata = emptyImage;
    tvViewNodata = emptyTitle;
    descViewNodata = emptyMessage;
    // buttonRefresh and emptyAction both name emptyActionButton.
    buttonRefresh = emptyActionButton;
    loadingView = shimmerLayout;
    emptyAction = emptyActionButton;
    contentContainer = permissionLayout;
    airportsRecycler = recyclerView;
    flightsRecycler = nearbyRecyclerView;
    primaryList = nearbyRecyclerView;
    secondaryList = recyclerView;
    promptLayout = permissionLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FlightListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the ConstraintLayout root, not parent, is returned.
   * attachToParent true needs a non-null parent for addView.
   */
  public static FlightListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child is checked for presence; the cast throws ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  public static FlightListBinding bind(View rootView) {
    return new FlightListBinding((ConstraintLayout) rootView);
  }
}
