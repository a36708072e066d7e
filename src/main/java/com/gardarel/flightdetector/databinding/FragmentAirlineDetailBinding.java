/*
 * Binds the airline detail screen: a back button, a scrolling card, a shimmer placeholder, an
 * error view, three expandable sections with their arrows, the flights list and an ad slot.
 * inflate inflates the layout, attaches it if asked and passes the root to bind. bind casts the
 * root, and the constructor then looks up every view by id.
 */
package com.gardarel.flightdetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.fragment_airline_detail. */
public final class FragmentAirlineDetailBinding {
  public final ConstraintLayout rootView;
  public final ImageView backButton;
  public final TextView flightsLabel;
  public final NestedScrollView scrollView;
  public final CardView cardView;
  public final ShimmerFrameLayout shimmer;
  public final LinearLayout errorLayout;
  public final LinearLayout headerLayout;
  public final ImageView headerArrow;
  public final LinearLayout footerLayout;
  public final ImageView footerArrow;
  public final LinearLayout contentLayout;
  public final ImageView contentArrow;
  public final RecyclerView flightsList;
  public final ConstraintLayout adContainer;
  public final FrameLayout adFrame;

  /**
   * Each lookup runs once here, so callers read fields instead of searching the tree again. An id
   * absent from the layout leaves its field null, while a view of another class throws
   * ClassCastException when it is assigned.
   */
  private FragmentAirlineDetailBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    backButton = rootView.findViewById(R.id.backButton);
    flightsLabel = rootView.findViewById(R.id.flightsLabel);
    scrollView = rootView.findViewById(R.id.scrollView);
    cardView = rootView.findViewById(R.id.cardView);
    // The field name differs from its id, airlineShimmer, so renaming the id in the layout means
    // changing this lookup.
    shimmer = rootView.findViewById(R.id.airlineShimmer);
    errorLayout = rootView.findViewById(R.id.errorLayout);
    headerLayout = rootView.findViewById(R.id.headerLayout);
    headerArrow = rootView.findViewById(R.id.headerArrow);
    footerLayout = rootView.findViewById(R.id.footerLayout);
    footerArrow = rootView.findViewById(R.id.footerArrow);
    contentLayout = rootView.findViewById(R.id.contentLayout);
    contentArrow = rootView.findViewById(R.id.contentArrow);
    flightsList = rootView.findViewById(R.id.flightsList);
    adContainer = rootView.findViewById(R.id.adContainer);
    adFrame = rootView.findViewById(R.id.adFrame);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAirlineDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAirlineDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still gives the root parent-derived layout
    // params. The addView below does the attaching, and attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_airline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAirlineDetailBinding bind(View rootView) {
    // A root of any other type throws ClassCastException before any lookup runs.
    return new FragmentAirlineDetailBinding((ConstraintLayout) rootView);
  }
}
