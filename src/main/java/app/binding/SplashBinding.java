/*
 * Inflates the splash layout and wraps its root ConstraintLayout together with the Lottie view
 * found by id. bind works on a view already inflated from this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.fragment_splash. */
public final class SplashBinding {
  public final ConstraintLayout rootLayout;
  public final LottieAnimationView animationView;

  private SplashBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
    animationView = rootLayout.findViewById(R.id.animationView);
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashBinding bind(View rootView) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new SplashBinding((ConstraintLayout) rootView);
  }
}
