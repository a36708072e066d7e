/*
 * Click handler for the custom-value radio of a speed or altitude filter in the advanced form.
 * Premium status is read on each click rather than at construction. For non-premium users the two
 * variants differ: speed asks the fragment to show its premium prompt, while altitude navigates
 * from here, and only when the navigation check passes.
 */
package app.flight.coroutines;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.gardarel.flightdetector.ui.FlightDetailFragment;

import java.util.ArrayList;

import app.flightmap.AppConfig;
import app.flights.vm.BackStackViewModel;
import commons.FragmentNavigator;
import dialogs.FilterSheetDialog;
import forms.AdvanceFormBinding;
import navigation.NavBackStackEntry2;
import sheets.BottomSheetDialog;

// Premium users get the custom filter input enabled; others are sent to the premium offer instead.
public final class RadioToggleClickListener implements View.OnClickListener {
    public final int variant;
    public final AdvanceFormBinding binding;
    /**
     * Only closed in the non-premium branches; premium clicks leave the sheet open for the custom
     * value to be entered.
     */
    public final BottomSheetDialog dialog;
    public final FlightDetailFragment fragment;

    public RadioToggleClickListener(AdvanceFormBinding advanceFormBinding, BottomSheetDialog bottomSheetDialog, FlightDetailFragment flightDetailFragment, int i) {
        this.variant = i;
        this.binding = advanceFormBinding;
        this.dialog = bottomSheetDialog;
        this.fragment = flightDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        FlightDetailFragment flightDetailFragment = this.fragment;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        AdvanceFormBinding advanceFormBinding = this.binding;
        // 0 handles the speed row; every other value handles the altitude row.
        switch (this.variant) {
            case 0: {
                ArrayList detailItems = FlightDetailFragment.detailItems;
                // When premium, turns on the custom radio, clears the any radio and enables both
                // the input and the spinner, the reverse of RadioSelectClickListener.
                if (AppConfig.isPremiumUser()) {
                    ((RadioButton) advanceFormBinding.speedCustomRadio).setChecked(true);
                    ((RadioButton) advanceFormBinding.speedAnyRadio).setChecked(false);
                    ((EditText) advanceFormBinding.speedInput).setEnabled(true);
                    Spinner speedSpinner = (Spinner) advanceFormBinding.speedSpinner;
                    speedSpinner.setEnabled(true);
                    speedSpinner.setClickable(true);
                } else {
                    bottomSheetDialog.dismiss();
                    flightDetailFragment.showPremiumPrompt();
                }
                return;
            }
            default: {
                ArrayList detailItems = FlightDetailFragment.detailItems;
                if (AppConfig.isPremiumUser()) {
                    ((RadioButton) advanceFormBinding.altitudeCustomRadio).setChecked(true);
                    ((RadioButton) advanceFormBinding.altitudeAnyRadio).setChecked(false);
                    ((EditText) advanceFormBinding.altitudeInput).setEnabled(true);
                    Spinner altitudeSpinner = (Spinner) advanceFormBinding.altitudeSpinner;
                    altitudeSpinner.setEnabled(true);
                    altitudeSpinner.setClickable(true);
                } else {
                    bottomSheetDialog.dismiss();
                    // The controller is looked up from the fragment; a null current entry, as with
                    // an empty back stack, also skips navigation.
                    NavBackStackEntry2 currentEntry = FragmentNavigator.findNavController(flightDetailFragment).backStack.currentEntry();
                    // Navigate only while the flight detail destination is the current one.
                    if (currentEntry != null && currentEntry.destination.id == 2131362462) {
                        ((BackStackViewModel) flightDetailFragment.backStackViewModel.getValue()).setOrigin("fromFlightDetail");
                        // Runs after the origin tag is stored on the view model, so it is already
                        // set when navigation starts; if the destination check fails neither step
                        // runs and only the dismiss takes effect.
                        FragmentNavigator.findNavController(flightDetailFragment).navigate(2131361866, null, null);
                    }
                }
                return;
            }
        }
    }
}
