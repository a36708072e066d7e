/*
 * Binds the search screen layout to typed fields. inflate builds the view tree from
 * fragment_search, and the constructor looks up each child once by ID. Callers then reach views
 * through the public final fields. The root must be a ConstraintLayout, and the fields never
 * change after construction, so a binding belongs to exactly one inflated tree.
 */
package com.gardarel.flightdetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.fragment_search. */
public final class FragmentSearchBinding {
  public final ConstraintLayout rootView;
  public final ConstraintLayout adContainer;
  public final FrameLayout adFrame;
  public final ConstraintLayout adLoadingLayout;
  public final ShimmerFrameLayout nativeAdView;
  public final Group searchGroup;
  public final Group historyGroup;
  public final EditText searchInput;
  public final EditText search;
  public final Button searchButton;
  public final RecyclerView historyList;
  public final TextView allflights;
  public final TextView inAir;
  public final TextView ON_GROUND;
  public final TextView despawn;
  public final TextView byNumberButton;
  public final TextView byAirlineButton;
  public final TextView byRouteButton;
  public final TextView byDateButton;
  public final TextView clearHistoryButton;
  public final ImageView chatBotButton;
  public final ImageView closeButton;
  public final TextView arButton;
  public final TextView scanTicketButton;
  public final CardView premiumCard;

  /**
   * Private, so instances come only from bind. findViewById returns null for an ID the layout
   * lacks, and nothing here checks for that, so such a field simply holds null.
   */
  private FragmentSearchBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    adContainer = rootView.findViewById(R.id.adContainer);
    adFrame = rootView.findViewById(R.id.adFrame);
    adLoadingLayout = rootView.findViewById(R.id.adLoadingLayout);
    nativeAdView = rootView.findViewById(R.id.nativeAdView);
    searchGroup = rootView.findViewById(R.id.searchGroup);
    historyGroup = rootView.findViewById(R.id.historyGroup);
    searchInput = rootView.findViewById(R.id.searchInput);
    // search is the same EditText object as searchInput, not a second view, so a listener or text
    // set through either name affects both.
    search = searchInput;
    searchButton = rootView.findViewById(R.id.searchButton);
    historyList = rootView.findViewById(R.id.historyList);
    allflights = rootView.findViewById(R.id.allflights);
    inAir = rootView.findViewById(R.id.inAir);
    ON_GROUND = rootView.findViewById(R.id.ON_GROUND);
    despawn = rootView.findViewById(R.id.despawn);
    byNumberButton = rootView.findViewById(R.id.byNumberButton);
    byAirlineButton = rootView.findViewById(R.id.byAirlineButton);
    byRouteButton = rootView.findViewById(R.id.byRouteButton);
    byDateButton = rootView.findViewById(R.id.byDateButton);
    clearHistoryButton = rootView.findViewById(R.id.clearHistoryButton);
    chatBotButton = rootView.findViewById(R.id.chatBotButton);
    closeButton = rootView.findViewById(R.id.closeButton);
    arButton = rootView.findViewById(R.id.arButton);
    scanTicketButton = rootView.findViewById(R.id.scanTicketButton);
    premiumCard = rootView.findViewById(R.id.premiumCard);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params, then adds
   * the view itself. With attachToParent true, a null parent fails at addView.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchBinding bind(View rootView) {
    // The cast throws ClassCastException if the given view is not a ConstraintLayout, for example
    // a root from another layout.
    return new FragmentSearchBinding((ConstraintLayout) rootView);
  }
}
