/*
 * Binds fragment_cockpit: altitude and bearing readouts, four altitude scale labels, zoom in and
 * zoom out buttons and a plain View, under a ConstraintLayout root. The constructor assigns each
 * field straight from findViewById by id, with no check on the result. inflate inflates without
 * attaching, attaches to parent when asked, and then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.fragment_cockpit, the cockpit view. */
public final class CockpitBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView altitudeValue;

  @NonNull
  public final TextView bearingValue;

  @NonNull
  public final TextView altitudePlus200;

  @NonNull
  public final TextView altitudeMinus200;

  @NonNull
  public final TextView altitudeMinus400;

  @NonNull
  public final TextView altitudeMinus600;

  @NonNull
  public final ImageView zoomInButton;

  @NonNull
  public final ImageView zoomOutButton;

  /**
   * Held as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View transientView;

  private CockpitBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.altitudeValue = rootView.findViewById(R.id.altitudeValue);
    this.bearingValue = rootView.findViewById(R.id.bearingValue);
    this.altitudePlus200 = rootView.findViewById(R.id.altitudePlus200);
    this.altitudeMinus200 = rootView.findViewById(R.id.altitudeMinus200);
    this.altitudeMinus400 = rootView.findViewById(R.id.altitudeMinus400);
    this.altitudeMinus600 = rootView.findViewById(R.id.altitudeMinus600);
    this.zoomInButton = rootView.findViewById(R.id.zoomInButton);
    this.zoomOutButton = rootView.findViewById(R.id.zoomOutButton);
    this.transientView = rootView.findViewById(R.id.transientView);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CockpitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is inflated standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CockpitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches once, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cockpit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CockpitBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a ConstraintLayout.
    return new CockpitBinding((ConstraintLayout) rootView);
  }
}
