/*
 * Binds the notification sheet layout: an image and two buttons under a ConstraintLayout root.
 * inflate builds the tree unattached and optionally adds it to the parent. bind then finds the
 * three children by id and hands them to the private constructor. The lookups are unchecked, so a
 * missing id leaves its field null instead of failing here.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.notification_sheet, the flight detail's "more data" bottom sheet. */
public final class NotificationSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sheetImage;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private NotificationSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sheetImage,
      @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.sheetImage = sheetImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to addView, which throws on a
    // null parent.
    View root = inflater.inflate(R.layout.notification_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSheetBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws; the children are passed in
    // constructor order.
    return new NotificationSheetBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.sheetImage), rootView.findViewById(R.id.primaryButton),
        rootView.findViewById(R.id.secondaryButton));
  }
}
