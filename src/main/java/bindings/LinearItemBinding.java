/*
 * Binds one airline search result row. inflate builds the LinearLayout tree, and bind finds the
 * icon, icaoCode and name views by id without null checks, passing them to the private
 * constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_search_airline. */
public final class LinearItemBinding {
  public final LinearLayout rootLayout;
  public final ImageView icon;
  public final TextView icaoCode;
  public final TextView name;

  private LinearItemBinding(LinearLayout rootLayout, ImageView icon, TextView icaoCode, TextView name) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.icaoCode = icaoCode;
    this.name = name;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static LinearItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates unattached; only addView attaches, and it throws when asked to attach to a null
   * parent.
   */
  public static LinearItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_airline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearItemBinding bind(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException.
    return new LinearItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.icon), rootView.findViewById(R.id.icaoCode), rootView.findViewById(R.id.name));
  }
}
