/*
 * Holds the aircraft detail screen's views, all passed into the public constructor by the caller
 * rather than found here. The last four fields are second names for views already held:
 * detailsLayout is rootLayout, detailsArrow is detailsButton, imagesList is mapImagesRecycleView
 * and imagesArrow is imageButton.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding for R.layout.constraint_row, the aircraft detail screen; built by AircraftDetailFragment. */
public final class ConstraintRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailsButton;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final View background;

  @NonNull
  public final RecyclerView mapImagesRecycleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View viewLine;

  // The same views under the names AircraftToggleClickListener uses.
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView detailsArrow;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final ImageView imagesArrow;

  /**
   * Stores each argument as given with no null check; the root and rootLayout arrive as separate
   * arguments and may be different views.
   */
  public ConstraintRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView detailsButton,
      @NonNull ImageView imageButton, @NonNull View background,
      @NonNull RecyclerView mapImagesRecycleView, @NonNull ConstraintLayout rootLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.imageButton = imageButton;
    this.background = background;
    this.mapImagesRecycleView = mapImagesRecycleView;
    this.rootLayout = rootLayout;
    this.viewLine = viewLine;
    // Aliases copy the argument references, so a handler that rotates detailsArrow turns the same
    // ImageView the caller passed as detailsButton.
    this.detailsLayout = rootLayout;
    this.detailsArrow = detailsButton;
    this.imagesList = mapImagesRecycleView;
    this.imagesArrow = imageButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
