/*
 * Binds the three views of the map option sheet layout to fields, with a LinearLayout as the root.
 * inflate builds the view tree, optionally adds it to a parent, and passes it to bind, which casts
 * the root and lets the constructor find each view by id.
 */
package app.ui.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.map_option_sheet. */
public final class ConstraintSimpleBinding {
  public final LinearLayout rootView;
  public final ImageView backgroundIcon1;
  public final LottieAnimationView animationView;
  public final TextView tvyes;

  private ConstraintSimpleBinding(LinearLayout rootView) {
    this.rootView = rootView;
    backgroundIcon1 = rootView.findViewById(R.id.backgroundIcon1);
    animationView = rootView.findViewById(R.id.animationView);
    tvyes = rootView.findViewById(R.id.tvyes);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConstraintSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static ConstraintSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_option_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that is not a LinearLayout fails here with ClassCastException.
   */
  public static ConstraintSimpleBinding bind(View rootView) {
    return new ConstraintSimpleBinding((LinearLayout) rootView);
  }
}
