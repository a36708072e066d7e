/*
 * Inflates the airport search item layout and wraps its ConstraintLayout root with an icon and two
 * text views, looked up by id inside the constructor. inflate without a parent creates a detached
 * view; bind wraps a view already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_search_airport. */
public final class ArDialogBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView icon;
  public final TextView nameText;
  public final TextView locationText;

  /**
   * The lookups run here, so every binding made by bind gets them; a missing id leaves that field
   * null.
   */
  private ArDialogBinding(ConstraintLayout rootView) {
    this.rootLayout = rootView;
    icon = rootView.findViewById(R.id.icon);
    nameText = rootView.findViewById(R.id.nameText);
    locationText = rootView.findViewById(R.id.locationText);
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ArDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ArDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArDialogBinding bind(View rootView) {
    return new ArDialogBinding((ConstraintLayout) rootView);
  }
}
