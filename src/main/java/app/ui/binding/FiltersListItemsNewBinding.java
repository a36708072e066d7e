/*
 * Wraps an inflated R.layout.filters_list_items_new whose LinearLayout root holds two text buttons
 * and a RecyclerView. inflate builds the view tree and hands it to bind, which casts the root and
 * passes it to the private constructor, where each child is looked up once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.filters_list_items_new. */
public final class FiltersListItemsNewBinding {
  public final LinearLayout rootView;
  public final TextView btncancel;
  public final TextView btnapply;
  public final RecyclerView rvmaps;

  /**
   * No presence check is made here: a child id absent from the tree leaves its field null instead
   * of failing.
   */
  private FiltersListItemsNewBinding(LinearLayout rootView) {
    this.rootView = rootView;
    btncancel = rootView.findViewById(R.id.btncancel);
    btnapply = rootView.findViewById(R.id.btnapply);
    rvmaps = rootView.findViewById(R.id.rvmaps);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FiltersListItemsNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FiltersListItemsNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself comes back; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.filters_list_items_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FiltersListItemsNewBinding bind(View rootView) {
    // Throws ClassCastException when rootView is not a LinearLayout.
    return new FiltersListItemsNewBinding((LinearLayout) rootView);
  }
}
