/*
 * Binds the rate-us dialog layout. inflate builds dialog_rate_us, bind wraps its LinearLayout
 * root, and the constructor looks up the rating bar and both buttons once.
 */
package com.gardarel.flightdetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.dialog_rate_us. */
public final class LinearItemBinding {
  public final LinearLayout rootView;
  public final RatingBar ratingBar;
  public final Button rateButton;
  public final Button laterButton;

  /**
   * There are no null checks, so an ID missing from the layout leaves that field null.
   */
  private LinearItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
    ratingBar = rootView.findViewById(R.id.ratingBar);
    rateButton = rootView.findViewById(R.id.rateButton);
    laterButton = rootView.findViewById(R.id.laterButton);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. Attaching is done by addView, which needs a non-null
   * parent when attachToParent is true.
   */
  public static LinearItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearItemBinding bind(View rootView) {
    return new LinearItemBinding((LinearLayout) rootView);
  }
}
