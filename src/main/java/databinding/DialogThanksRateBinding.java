/*
 * Holds the thanks-for-rating dialog's root LinearLayout and its rate and no-rate buttons, looked
 * up once by id when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.dialog_thanks_rate. */
public final class DialogThanksRateBinding {
  public final LinearLayout rootView;
  public final Button thanksDialogRateBtn;
  public final Button thanksDialogNoRateBtn;

  /**
   * Neither lookup is null-checked; a Button missing from the layout leaves null, and a view of
   * another class throws ClassCastException here.
   */
  private DialogThanksRateBinding(LinearLayout rootView) {
    this.rootView = rootView;
    thanksDialogRateBtn = rootView.findViewById(R.id.thanksDialogRateBtn);
    thanksDialogNoRateBtn = rootView.findViewById(R.id.thanksDialogNoRateBtn);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogThanksRateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached; attachToParent then adds the root to parent, which must be non-null.
   */
  public static DialogThanksRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_thanks_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogThanksRateBinding bind(View rootView) {
    return new DialogThanksRateBinding((LinearLayout) rootView);
  }
}
