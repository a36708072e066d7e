/*
 * Binds the airline-filter row layout to its root, check icon and two text views. inflate builds
 * the views and bind looks the children up. A child that is missing leaves its field null instead
 * of throwing.
 */
package rowbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_search_airline_filter. */
public final class ConstraintSimpleBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView checkIcon;
  public final TextView codeText;
  public final TextView nameText;

  public ConstraintSimpleBinding(ConstraintLayout rootLayout, ImageView checkIcon, TextView codeText, TextView nameText) {
    this.rootLayout = rootLayout;
    this.checkIcon = checkIcon;
    this.codeText = codeText;
    this.nameText = nameText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ConstraintSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates unattached and adds the view itself only when asked, so bind always sees the layout's
   * own root. A true attachToParent needs a non-null parent.
   */
  public static ConstraintSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_airline_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, a missing id yields a null field and not an exception, so callers
   * must tolerate null children. The root must be a ConstraintLayout, or the cast throws.
   */
  public static ConstraintSimpleBinding bind(View rootView) {
    return new ConstraintSimpleBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.checkIcon), rootView.findViewById(R.id.codeText), rootView.findViewById(R.id.nameText));
  }
}
