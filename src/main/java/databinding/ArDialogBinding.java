/*
 * inflate hands the inflater straight to the SavedPageBinding constructor and adds no views,
 * parent argument or attach option of its own.
 */
package databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;

/** View binding for R.layout.fragment_saved_page, one page of the saved screen. */
public final class ArDialogBinding extends SavedPageBinding {
  private ArDialogBinding(LayoutInflater inflater) { super(inflater); }

  @NonNull
  public static ArDialogBinding inflate(LayoutInflater inflater) { return new ArDialogBinding(inflater); }
}
