/*
 * Holds typed references to the views of one inflated route-detail layout so callers reach them
 * without repeated lookups. The inflate overloads build the view tree and pass it to bind, which
 * casts the root and lets the private constructor look up each view by id once. The second group
 * of fields only aliases the first, so each pair points at the same view object and writing
 * through either name changes the same widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.fragment_view_route; the second names are the same views under the names the route helpers use. */
public final class ViewRouteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rootLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView flightIndetifier;

  @NonNull
  public final TextView plandName;

  @NonNull
  public final TextView estimatedTime;

  @NonNull
  public final TextView timeDepartBox;

  @NonNull
  public final TextView departed;

  @NonNull
  public final TextView deptMer;

  @NonNull
  public final TextView timeArrivalBox;

  @NonNull
  public final TextView aripost;

  @NonNull
  public final TextView ArrMer;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView mapButton;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final ImageView airlineLogo;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView departureInfo;

  @NonNull
  public final TextView originCity;

  @NonNull
  public final TextView originCountry;

  @NonNull
  public final TextView arrivalInfo;

  @NonNull
  public final TextView destinationCity;

  @NonNull
  public final TextView destinationInfo;

  @NonNull
  public final SeekBar routeSeekBar;

  private ViewRouteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.rootLayout = rootView.findViewById(R.id.rootLayout);
    this.seekBar = rootView.findViewById(R.id.seekBar);
    this.flightIndetifier = rootView.findViewById(R.id.flightIndetifier);
    this.plandName = rootView.findViewById(R.id.plandName);
    this.estimatedTime = rootView.findViewById(R.id.estimatedTime);
    this.timeDepartBox = rootView.findViewById(R.id.timeDepartBox);
    this.departed = rootView.findViewById(R.id.departed);
    this.deptMer = rootView.findViewById(R.id.deptMer);
    this.timeArrivalBox = rootView.findViewById(R.id.timeArrivalBox);
    this.aripost = rootView.findViewById(R.id.aripost);
    this.ArrMer = rootView.findViewById(R.id.ArrMer);
    this.detailCard = rootView.findViewById(R.id.detailCard);
    this.cardView = rootView.findViewById(R.id.cardView);
    this.mapButton = rootView.findViewById(R.id.mapButton);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    // The aliases are assigned after the lookups they copy, so each refers to a view already found
    // above; for example, airlineLogo is the same ImageView as rootLayout.
    this.airlineLogo = this.rootLayout;
    this.flightNumber = this.flightIndetifier;
    this.airlineName = this.plandName;
    this.arrivalTime = this.estimatedTime;
    this.departureInfo = this.timeDepartBox;
    this.originCity = this.departed;
    this.originCountry = this.deptMer;
    this.arrivalInfo = this.timeArrivalBox;
    this.destinationCity = this.aripost;
    this.destinationInfo = this.ArrMer;
    this.routeSeekBar = this.seekBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent supply the root's layout params,
    // and adding the view afterwards gives both cases one path into bind.
    View root = inflater.inflate(R.layout.fragment_view_route, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes null
    // with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteBinding bind(@NonNull View rootView) {
    // The layout's root element must be a ConstraintLayout, or this cast throws
    // ClassCastException.
    return new ViewRouteBinding((ConstraintLayout) rootView);
  }
}
