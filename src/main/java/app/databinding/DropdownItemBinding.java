/*
 * Inflates the dropdown item layout, a LinearLayout whose one label text view is found by id in
 * bind. inflate creates a new item; bind wraps an existing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_dropdown. */
public final class DropdownItemBinding {
  public final LinearLayout rootLayout;
  public final TextView label;

  private DropdownItemBinding(LinearLayout rootLayout, TextView label) {
    this.rootLayout = rootLayout;
    this.label = label;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static DropdownItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static DropdownItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the item is added to it below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DropdownItemBinding bind(View rootView) {
    // A root other than a LinearLayout fails the cast.
    return new DropdownItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.label));
  }
}
