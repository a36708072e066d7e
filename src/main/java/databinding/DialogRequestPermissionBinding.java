/*
 * Holds the permission-request dialog's root LinearLayout, its image and its cancel and allow
 * texts; each is found by id once, in the constructor, with no null check, so an id absent from
 * the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.dialog_request_permission. */
public final class DialogRequestPermissionBinding {
  public final LinearLayout rootView;
  public final ImageView image;
  public final TextView cancel;
  public final TextView allow;

  private DialogRequestPermissionBinding(LinearLayout rootView) {
    this.rootView = rootView;
    image = rootView.findViewById(R.id.image);
    cancel = rootView.findViewById(R.id.cancel);
    allow = rootView.findViewById(R.id.allow);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRequestPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the returned root is the LinearLayout bind needs;
   * attachToParent adds it by hand and requires a non-null parent.
   */
  public static DialogRequestPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRequestPermissionBinding bind(View rootView) {
    return new DialogRequestPermissionBinding((LinearLayout) rootView);
  }
}
