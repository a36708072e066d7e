/*
 * Click handler that closes the bottom sheet it was built with. The variant selects a switch
 * branch, but every branch, default included, ends by calling dismiss on that same dialog; cases
 * 0, 1, 2 and 4 first copy a static field of a screen class into a local.
 */
package app.flight.coroutines;

import android.view.View;

import com.gardarel.flightdetector.ui.FlightDetailFragment;
import com.gardarel.flightdetector.ui.MapFragment;
import com.gardarel.flightdetector.ui.SearchFlightFragment;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// Dismisses the bottom sheet dialog; the variant tells which screen created the listener.
public final class DialogDismissListener implements View.OnClickListener {
    public final int variant;
    /**
     * Kept for the listener's lifetime, so every click, including repeated ones, calls dismiss on
     * this one instance.
     */
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.variant = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        // Any int is accepted: values outside 0 to 7 fall to default, which acts like the numbered
        // cases.
        switch (this.variant) {
            case 0: {
                ArrayList detailItems = FlightDetailFragment.detailItems;
                dialog.dismiss();
                return;
            }
            case 1: {
                MapFragment.Companion mapState = MapFragment.Companion;
                dialog.dismiss();
                return;
            }
            case 2: {
                MapFragment.Companion mapState = MapFragment.Companion;
                dialog.dismiss();
                return;
            }
            case 3:
                dialog.dismiss();
                return;
            case 4: {
                ArrayList searchResults = SearchFlightFragment.selectedDays;
                dialog.dismiss();
                return;
            }
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
