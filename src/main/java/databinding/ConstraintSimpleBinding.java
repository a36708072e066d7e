/*
 * inflate passes the inflater straight to the SavedPageBinding constructor; this class adds no
 * views, parent argument or attach option.
 */
package databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;

/** View binding for R.layout.fragment_saved_page, one page of the saved screen. */
public final class ConstraintSimpleBinding extends SavedPageBinding {
  private ConstraintSimpleBinding(LayoutInflater inflater) { super(inflater); }

  @NonNull
  public static ConstraintSimpleBinding inflate(LayoutInflater inflater) { return new ConstraintSimpleBinding(inflater); }
}
