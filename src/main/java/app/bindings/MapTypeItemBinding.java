/*
 * Inflates the map-type item layout and holds its root, name text, preview and premium images and
 * check icon, each found by id in bind. inflate creates the item and attaches it to a parent only
 * on request; bind wraps an item already inflated.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.item_map_type. */
public final class MapTypeItemBinding {
  public final ConstraintLayout rootLayout;
  public final TextView nameText;
  public final ImageFilterView previewImage;
  public final ImageFilterView premiumIcon;
  public final ImageView checkIcon;

  /**
   * Public, so the binding can also be built from views found elsewhere.
   */
  public MapTypeItemBinding(ConstraintLayout rootLayout, TextView nameText, ImageFilterView previewImage, ImageFilterView premiumIcon, ImageView checkIcon) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.previewImage = previewImage;
    this.premiumIcon = premiumIcon;
    this.checkIcon = checkIcon;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static MapTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static MapTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; the addView below attaches
    // the item only when asked.
    View root = inflater.inflate(R.layout.item_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapTypeItemBinding bind(View rootView) {
    // The ids carry an mt prefix; any id the layout lacks leaves its field null.
    return new MapTypeItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.mtName), rootView.findViewById(R.id.mtPreview), rootView.findViewById(R.id.mtPremium), rootView.findViewById(R.id.mtCheck));
  }
}
