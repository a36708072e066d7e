/*
 * Adds emptyView, a second name for the inherited emptyLayout, to the saved-page binding. The
 * static inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

/** View binding for R.layout.fragment_saved_page, one page of the saved screen. */
public final class LinearItemBinding extends SavedPageBinding {
  /**
   * Field initialisers run after the super constructor returns, so emptyLayout is already set and
   * both fields hold the same view.
   */
  @NonNull
  public final LinearLayout emptyView = emptyLayout;

  private LinearItemBinding(LayoutInflater inflater) { super(inflater); }

  @NonNull
  public static LinearItemBinding inflate(LayoutInflater inflater) { return new LinearItemBinding(inflater); }
}
