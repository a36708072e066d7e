/*
 * Exposes the promo sheet's close icon, Lottie animation view and text view as public fields, each
 * looked up once in the private constructor. The root comes from inflate or is handed to bind.
 * bind only casts it to ConstraintLayout and checks nothing, so a missing ID leaves its field null
 * rather than throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.sheet_search_promo. */
public final class PromoSheetBinding {
  public final ConstraintLayout rootView;
  public final ImageView ivClose;
  public final LottieAnimationView lottieView;
  public final TextView tvSubscrEarly;

  private PromoSheetBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    ivClose = rootView.findViewById(R.id.ivClose);
    lottieView = rootView.findViewById(R.id.lottieView);
    tvSubscrEarly = rootView.findViewById(R.id.tvSubscrEarly);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PromoSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added by addView; attachToParent true needs a non-null
   * parent.
   */
  public static PromoSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_search_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromoSheetBinding bind(View rootView) {
    return new PromoSheetBinding((ConstraintLayout) rootView);
  }
}
