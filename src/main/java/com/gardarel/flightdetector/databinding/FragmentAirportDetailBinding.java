/*
 * Binds the airport detail screen. It covers an ad slot, a back view, loading and error states,
 * weather and status texts with a flag image, four collapsible sections with toggle icons, and
 * departure and arrival lists with their own loading shimmer. inflate inflates the layout,
 * attaches it only when asked, and hands the root to bind. bind casts the root to
 * ConstraintLayout, and the constructor finds every view by id.
 */
package com.gardarel.flightdetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.fragment_airport_detail. */
public final class FragmentAirportDetailBinding {
  public final ConstraintLayout rootView;
  public final ConstraintLayout adContainer;
  public final FrameLayout adFrame;
  public final ImageView backView;
  public final LinearLayout detailsView;
  public final ShimmerFrameLayout loadingView;
  public final LinearLayout errorView;
  public final TextView countryText;
  public final TextView nameText;
  public final TextView tempText;
  public final TextView windText;
  public final TextView windDirText;
  public final TextView dewpointText;
  public final TextView fltcatText;
  public final ImageView flagImage;
  public final TextView statusText;
  public final LinearLayout content1;
  public final LinearLayout content2;
  public final LinearLayout content3;
  public final LinearLayout content4;
  public final ImageView toggleIcon1;
  public final ImageView toggleIcon2;
  public final ImageView toggleIcon3;
  public final ImageView toggleIcon4;
  public final ShimmerFrameLayout scheduleLoading;
  public final RecyclerView departureList;
  public final RecyclerView arrivalList;

  /**
   * Lookups run once, in field order. Each result is cast to its field's declared type, so a view
   * of another class throws ClassCastException here. An id missing from the layout leaves its
   * field null.
   */
  private FragmentAirportDetailBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    adContainer = rootView.findViewById(R.id.adContainer);
    adFrame = rootView.findViewById(R.id.adFrame);
    backView = rootView.findViewById(R.id.backView);
    detailsView = rootView.findViewById(R.id.detailsView);
    loadingView = rootView.findViewById(R.id.loadingView);
    errorView = rootView.findViewById(R.id.errorView);
    countryText = rootView.findViewById(R.id.countryText);
    nameText = rootView.findViewById(R.id.nameText);
    tempText = rootView.findViewById(R.id.tempText);
    windText = rootView.findViewById(R.id.windText);
    windDirText = rootView.findViewById(R.id.windDirText);
    dewpointText = rootView.findViewById(R.id.dewpointText);
    fltcatText = rootView.findViewById(R.id.fltcatText);
    flagImage = rootView.findViewById(R.id.flagImage);
    statusText = rootView.findViewById(R.id.statusText);
    content1 = rootView.findViewById(R.id.content1);
    content2 = rootView.findViewById(R.id.content2);
    content3 = rootView.findViewById(R.id.content3);
    content4 = rootView.findViewById(R.id.content4);
    toggleIcon1 = rootView.findViewById(R.id.toggleIcon1);
    toggleIcon2 = rootView.findViewById(R.id.toggleIcon2);
    toggleIcon3 = rootView.findViewById(R.id.toggleIcon3);
    toggleIcon4 = rootView.findViewById(R.id.toggleIcon4);
    scheduleLoading = rootView.findViewById(R.id.scheduleLoading);
    departureList = rootView.findViewById(R.id.departureList);
    arrivalList = rootView.findViewById(R.id.arrivalList);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAirportDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAirportDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself is returned with parent-derived
    // layout params. addView then attaches it, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_airport_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAirportDetailBinding bind(View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException before any view is looked
    // up.
    return new FragmentAirportDetailBinding((ConstraintLayout) rootView);
  }
}
