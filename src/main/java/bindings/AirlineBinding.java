/*
 * Holds a FrameLayout root, its RecyclerView and an int layoutKind, all fixed by the constructor.
 * Nothing here inflates, looks up or checks views, and getRoot returns rootLayout.
 */
package bindings;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding for R.layout.parallax_item (airlines tab); AirlineFragment looks the list up by id. */
public final class AirlineBinding {
  public final int layoutKind;
  public final FrameLayout rootLayout;
  public final RecyclerView recyclerView;

  public AirlineBinding(int layoutKind, FrameLayout rootLayout, RecyclerView recyclerView) {
    this.layoutKind = layoutKind;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public FrameLayout getRoot() {
    return rootLayout;
  }
}
