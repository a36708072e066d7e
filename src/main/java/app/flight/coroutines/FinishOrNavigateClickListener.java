/*
 * Click handler for a bottom sheet shown over the main fragment that always dismisses the sheet
 * before running the follow-up chosen by the variant.
 */
package app.flight.coroutines;

import android.view.View;

import com.gardarel.flightdetector.ui.MainFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// Dismisses the dialog, then either closes the app (variant 0) or retries on the main screen.
public final class FinishOrNavigateClickListener implements View.OnClickListener {
    public final int variant;
    public final BottomSheetDialog dialog;
    public final MainFragment fragment;

    public FinishOrNavigateClickListener(BottomSheetDialog bottomSheetDialog, MainFragment mainFragment, int i) {
        this.variant = i;
        this.dialog = bottomSheetDialog;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        MainFragment mainFragment = this.fragment;
        switch (this.variant) {
            case 0:
                bottomSheetDialog.dismiss();
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity.
                mainFragment.requireActivity().finishAffinity();
                return;
            default:
                bottomSheetDialog.dismiss();
                // Any variant other than 0 ends here, after the sheet has already been dismissed.
                mainFragment.retry();
                return;
        }
    }
}
