/*
 * Holds the root layout and list given to its constructor in final fields, set once; getRoot
 * returns that same root object.
 */
package views;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding for R.layout.fragment_home (airports tab); AirportFragment looks the list up by id. */
public final class TextBinding {
  public final ConstraintLayout rootLayout;
  public final RecyclerView recyclerView;

  public TextBinding(ConstraintLayout rootLayout, RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
