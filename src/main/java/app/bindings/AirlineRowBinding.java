/*
 * Inflates the saved-item row layout and keeps its ConstraintLayout root, two text views and two
 * image views, each looked up once by id in bind. inflate builds a new row and attaches it only on
 * request; bind wraps a row inflated elsewhere.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_saved_row. */
public final class AirlineRowBinding {
  public final ConstraintLayout rootLayout;
  public final TextView codeText;
  public final TextView nameText;
  public final ImageView actionIcon;
  public final ImageView logoImage;

  /**
   * Private: instances come only from bind, which passes the views in this order.
   */
  private AirlineRowBinding(ConstraintLayout rootLayout, TextView codeText, TextView nameText, ImageView actionIcon, ImageView logoImage) {
    this.rootLayout = rootLayout;
    this.codeText = codeText;
    this.nameText = nameText;
    this.actionIcon = actionIcon;
    this.logoImage = logoImage;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static AirlineRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static AirlineRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the row gets layout params from it, but the row is attached only by
    // the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_saved_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AirlineRowBinding bind(View rootView) {
    // Each id is matched to one field; an id absent from the layout leaves that field null rather
    // than failing here.
    return new AirlineRowBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.codeText), rootView.findViewById(R.id.nameText), rootView.findViewById(R.id.actionIcon), rootView.findViewById(R.id.logoImage));
  }
}
