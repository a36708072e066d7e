/*
 * Inflates the saved-page layout in its constructor and keeps the root and four child views in
 * final fields. getRoot satisfies ViewBinding. The class is abstract and its constructor
 * package-private, so it is built only through subclasses in this package, such as
 * LinearItemBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.fragment_saved_page, shared by the saved screen's page bindings. */
public abstract class SavedPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Inflates with no parent, so the root carries no parent-specific layout params. The root must
   * be a ConstraintLayout, or the cast below throws.
   */
  SavedPageBinding(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_saved_page, null, false);
    this.rootView = (ConstraintLayout) root;
    // The lookups have no missing-view check, so an id absent from the layout leaves its field
    // null.
    this.recyclerView = root.findViewById(R.id.recyclerView);
    this.emptyLayout = root.findViewById(R.id.emptyLayout);
    this.primaryButton = root.findViewById(R.id.primaryButton);
    this.secondaryButton = root.findViewById(R.id.secondaryButton);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
