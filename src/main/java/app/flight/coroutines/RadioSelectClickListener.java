/*
 * Click handler for the advanced filter form that undoes what RadioToggleClickListener enables for
 * premium users; the variant picks which filter row, speed or altitude, is reset, and no premium
 * check is made in this direction.
 */
package app.flight.coroutines;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.gardarel.flightdetector.ui.FlightDetailFragment;

import java.util.ArrayList;

import forms.AdvanceFormBinding;

// Selects the "any value" option of a filter and disables its custom input and spinner.
public final class RadioSelectClickListener implements View.OnClickListener {
    public final int variant;
    public final AdvanceFormBinding binding;

    public RadioSelectClickListener(AdvanceFormBinding advanceFormBinding, int i) {
        this.variant = i;
        this.binding = advanceFormBinding;
    }

    @Override
    public final void onClick(View view) {
        AdvanceFormBinding advanceFormBinding = this.binding;
        // 0 resets the speed row; every other value resets the altitude row.
        switch (this.variant) {
            // The custom radio is cleared explicitly, so the code does not depend on any radio
            // grouping to keep the two choices exclusive.
            case 0: {
                ArrayList detailItems = FlightDetailFragment.detailItems;
                ((RadioButton) advanceFormBinding.speedAnyRadio).setChecked(true);
                ((RadioButton) advanceFormBinding.speedCustomRadio).setChecked(false);
                ((EditText) advanceFormBinding.speedInput).setEnabled(false);
                Spinner speedSpinner = (Spinner) advanceFormBinding.speedSpinner;
                // Enabled and clickable are both cleared, mirroring the pair
                // RadioToggleClickListener sets back to true.
                speedSpinner.setEnabled(false);
                speedSpinner.setClickable(false);
                return;
            }
            default: {
                ArrayList detailItems = FlightDetailFragment.detailItems;
                ((RadioButton) advanceFormBinding.altitudeAnyRadio).setChecked(true);
                ((RadioButton) advanceFormBinding.altitudeCustomRadio).setChecked(false);
                ((EditText) advanceFormBinding.altitudeInput).setEnabled(false);
                Spinner altitudeSpinner = (Spinner) advanceFormBinding.altitudeSpinner;
                altitudeSpinner.setEnabled(false);
                altitudeSpinner.setClickable(false);
                return;
            }
        }
    }
}
