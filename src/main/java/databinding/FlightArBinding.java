/*
 * Holds the AR flight screen's views: a camera PreviewView, a SeekBar, a back image, tabs, a map
 * container, a TextView, a loading overlay, a direction arrow and the custom flight overlay. Each
 * is found by id once, when the binding is built, and kept in a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.gardarel.flightdetector.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for R.layout.activity_flight_ar. */
public final class FlightArBinding {
  public final ConstraintLayout rootView;
  public final PreviewView previewView;
  public final SeekBar kmSeekbar;
  public final ImageView back;
  public final TabLayout tabLayout;
  public final FragmentContainerView map;
  public final TextView kmRiangth;
  public final View loadingOverlay;
  public final ImageView directionArrow;
  public final ar.FlightOverlayView flightOverlay;

  /**
   * Each findViewById result is cast to its field's type at assignment, so the flightOverlay id
   * must hold an ar.FlightOverlayView and previewView a PreviewView, or construction throws
   * ClassCastException; a missing id just leaves null.
   */
  private FlightArBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    previewView = rootView.findViewById(R.id.previewView);
    kmSeekbar = rootView.findViewById(R.id.kmSeekbar);
    back = rootView.findViewById(R.id.back);
    tabLayout = rootView.findViewById(R.id.tabLayout);
    map = rootView.findViewById(R.id.map);
    kmRiangth = rootView.findViewById(R.id.kmRiangth);
    loadingOverlay = rootView.findViewById(R.id.loadingOverlay);
    directionArrow = rootView.findViewById(R.id.directionArrow);
    flightOverlay = rootView.findViewById(R.id.flightOverlay);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FlightArBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so bind gets the ConstraintLayout root; attachToParent adds it later and
   * needs a non-null parent.
   */
  public static FlightArBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flight_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightArBinding bind(View rootView) {
    return new FlightArBinding((ConstraintLayout) rootView);
  }
}
