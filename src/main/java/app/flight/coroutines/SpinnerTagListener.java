/*
 * Records each selection on a spinner as the selected position, in text form, in that spinner's
 * tag. One class serves two spinners of the same AdvanceFormBinding, and the index given at
 * construction decides which one is written.
 */
package app.flight.coroutines;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import databinding.AdvanceFormBinding;

public final class SpinnerTagListener implements AdapterView.OnItemSelectedListener {

    /**
     * 0 targets primarySpinner; any other value targets secondarySpinner.
     */
    public final int index;
    public final AdvanceFormBinding owner;

    public SpinnerTagListener(AdvanceFormBinding advanceFormBinding, int i) {
        this.index = i;
        this.owner = advanceFormBinding;
    }

    private final void releaseSpinner(AdapterView adapterView) {
    }

    private final void resetSpinner(AdapterView adapterView) {
    }

    /**
     * Example: choosing the third item passes position 2 and stores the string "2"; the view and
     * row id are not used.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Store the selected position as the spinner's tag.
        switch (this.index) {
            case 0:
                AdvanceFormBinding advanceFormBinding = this.owner;
                ((Spinner) advanceFormBinding.primarySpinner).setTag(String.valueOf(i));
                break;
            default:
                AdvanceFormBinding advanceFormBinding2 = this.owner;
                ((Spinner) advanceFormBinding2.secondarySpinner).setTag(String.valueOf(i));
                break;
        }
    }

    /**
     * Nothing is changed, so the tag keeps the last stored position.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int index = this.index;
    }
}
