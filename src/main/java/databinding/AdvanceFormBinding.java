/*
 * Holds the take-off and landing alert form, declared as two groups of seven views (section
 * layout, switch, two radio buttons, LinearLayout, EditText, spinner), followed by two images and
 * the save and dismiss buttons. Every view is found by id once, in the constructor, and kept in a
 * final field. The later fields add no views; each points at an object already found, so a change
 * made through either name shows on the one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.advance_form, the take-off/landing alert sheet; the second names are the same views under the names the pre-fill helpers use. */
public final class AdvanceFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout takeoffSection;

  @NonNull
  public final SwitchCompat takeoffAlertStatus;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final LinearLayout LlTakeOffAdvAlertsValue;

  @NonNull
  public final EditText etTakeOffDurationAdv;

  /**
   * The take-off group's spinner is spinner2 and the arrival group's is spinner1, the reverse of
   * their declaration order; the alias fields keep that pairing.
   */
  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final ConstraintLayout arrivalSection;

  @NonNull
  public final SwitchCompat arrivalAlertStatus;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final LinearLayout LlArrivalAdvAlertsValue;

  @NonNull
  public final EditText etArrivalTimeAdv;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Button btnSaveAlert;

  @NonNull
  public final Button btnDismissAdvanceAlert;

  /**
   * From here on every field is a second name: formLayout, optionSwitch, defaultRadioButton,
   * firstRadio, radioButton, unitSpinner, secondarySpinner and valueField reach take-off views,
   * while rootLayout, container, switchView, toggleSwitch, secondRadio, primaryRadio,
   * durationRadio and durationInput reach arrival views.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final SwitchCompat optionSwitch;

  /**
   * defaultRadioButton and firstRadio are both radioButton4, so checking one checks the other;
   * radioButton, below, is radioButton6.
   */
  @NonNull
  public final RadioButton defaultRadioButton;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final Spinner unitSpinner;

  /** SpinnerTagListener's names: index 0 = spinner1, else spinner2. */
  @NonNull
  public final Spinner primarySpinner;

  @NonNull
  public final Spinner secondarySpinner;

  @NonNull
  public final EditText valueField;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * secondRadio and primaryRadio are both radioButton7, durationRadio is radioButton5 and
   * durationInput is etArrivalTimeAdv.
   */
  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton durationRadio;

  @NonNull
  public final EditText durationInput;

  @NonNull
  public final RadioButton primaryRadio;

  /**
   * Runs every lookup once, with no null check: a field whose id is absent from the inflated
   * layout holds null, and a view of another class fails the implicit cast with
   * ClassCastException.
   */
  private AdvanceFormBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.takeoffSection = rootView.findViewById(R.id.takeoffSection);
    this.takeoffAlertStatus = rootView.findViewById(R.id.takeoffAlertStatus);
    this.radioButton4 = rootView.findViewById(R.id.radioButton4);
    this.radioButton6 = rootView.findViewById(R.id.radioButton6);
    this.LlTakeOffAdvAlertsValue = rootView.findViewById(R.id.LlTakeOffAdvAlertsValue);
    this.etTakeOffDurationAdv = rootView.findViewById(R.id.etTakeOffDurationAdv);
    this.spinner2 = rootView.findViewById(R.id.spinner2);
    this.arrivalSection = rootView.findViewById(R.id.arrivalSection);
    this.arrivalAlertStatus = rootView.findViewById(R.id.arrivalAlertStatus);
    this.radioButton7 = rootView.findViewById(R.id.radioButton7);
    this.radioButton5 = rootView.findViewById(R.id.radioButton5);
    this.LlArrivalAdvAlertsValue = rootView.findViewById(R.id.LlArrivalAdvAlertsValue);
    this.etArrivalTimeAdv = rootView.findViewById(R.id.etArrivalTimeAdv);
    this.spinner1 = rootView.findViewById(R.id.spinner1);
    this.firstImage = rootView.findViewById(R.id.firstImage);
    this.secondImage = rootView.findViewById(R.id.secondImage);
    this.btnSaveAlert = rootView.findViewById(R.id.btnSaveAlert);
    this.btnDismissAdvanceAlert = rootView.findViewById(R.id.btnDismissAdvanceAlert);
    // The aliases must follow the lookups, because each copies a final field assigned above, and
    // Java rejects reading a final field before it is assigned. Example: valueField.setText edits
    // etTakeOffDurationAdv, the same object.
    this.formLayout = this.takeoffSection;
    this.optionSwitch = this.takeoffAlertStatus;
    this.defaultRadioButton = this.radioButton4;
    this.firstRadio = this.radioButton4;
    this.radioButton = this.radioButton6;
    this.unitSpinner = this.spinner2;
    this.primarySpinner = this.spinner1;
    this.secondarySpinner = this.spinner2;
    this.valueField = this.etTakeOffDurationAdv;
    this.rootLayout = this.arrivalSection;
    this.container = this.arrivalSection;
    this.switchView = this.arrivalAlertStatus;
    this.toggleSwitch = this.arrivalAlertStatus;
    this.secondRadio = this.radioButton7;
    this.durationRadio = this.radioButton5;
    this.durationInput = this.etArrivalTimeAdv;
    this.primaryRadio = this.radioButton7;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts;
    // passing parent still lets the root's layout params be built, and attachToParent adds the
    // root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.advance_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceFormBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws ClassCastException.
    return new AdvanceFormBinding((ConstraintLayout) rootView);
  }
}
