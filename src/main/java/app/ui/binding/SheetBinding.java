/*
 * Binds the nearby range sheet, whose root is a LinearLayout. It holds a radius field, kmButton
 * and milesButton, button50, button100 and button200, buttonCustom with customInput, and cancel
 * and apply actions. All are resolved once in the private constructor. bind only casts, so a
 * missing ID gives a null field rather than an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.nearby_range_sheet. */
public final class SheetBinding {
  public final LinearLayout rootView;
  public final EditText radiusEditText;
  public final TextView kmButton;
  public final TextView milesButton;
  public final TextView button50;
  public final TextView button100;
  public final TextView button200;
  public final TextView buttonCustom;
  /**
   * customInput is a second EditText separate from radiusEditText; the binding links neither to
   * buttonCustom, it only holds the references.
   */
  public final EditText customInput;
  public final TextView cancelButton;
  public final TextView applyButton;

  private SheetBinding(LinearLayout rootView) {
    this.rootView = rootView;
    radiusEditText = rootView.findViewById(R.id.radiusEditText);
    kmButton = rootView.findViewById(R.id.kmButton);
    milesButton = rootView.findViewById(R.id.milesButton);
    button50 = rootView.findViewById(R.id.button50);
    button100 = rootView.findViewById(R.id.button100);
    button200 = rootView.findViewById(R.id.button200);
    buttonCustom = rootView.findViewById(R.id.buttonCustom);
    customInput = rootView.findViewById(R.id.customInput);
    cancelButton = rootView.findViewById(R.id.cancelButton);
    applyButton = rootView.findViewById(R.id.applyButton);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unlike most bindings here, the layout root is a LinearLayout. Inflation is unattached, and
   * attachToParent true needs a non-null parent for addView.
   */
  public static SheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearby_range_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetBinding bind(View rootView) {
    // Throws ClassCastException for any root that is not a LinearLayout, for example a view from a
    // ConstraintLayout-rooted layout.
    return new SheetBinding((LinearLayout) rootView);
  }
}
