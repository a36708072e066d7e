/*
 * Holds the allow-traffic dialog's root LinearLayout, its image and its cancel and allow texts,
 * found once by id when the binding is built; the ids match those of the request-permission
 * dialog, and only the inflated layout differs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.dialog_allow_traffic. */
public final class DialogAllowTrafficBinding {
  public final LinearLayout rootView;
  public final ImageView image;
  public final TextView cancel;
  public final TextView allow;

  private DialogAllowTrafficBinding(LinearLayout rootView) {
    this.rootView = rootView;
    image = rootView.findViewById(R.id.image);
    cancel = rootView.findViewById(R.id.cancel);
    allow = rootView.findViewById(R.id.allow);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAllowTrafficBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached, then added to parent only when attachToParent is set, which needs a
   * non-null parent; bind casts the root to LinearLayout.
   */
  public static DialogAllowTrafficBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_allow_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAllowTrafficBinding bind(View rootView) {
    return new DialogAllowTrafficBinding((LinearLayout) rootView);
  }
}
