/*
 * Callback that dismisses an AlertDialog and then closes the HesitantPremium screen, returning
 * Unit.INSTANCE. Every index value, including ones outside 0 to 2, runs the same two steps in the
 * same order, so index does not change behavior.
 */
package app.premium.fragments;

import android.app.AlertDialog;

import functions.Function0;

import core.Unit;

import com.gardarel.flightdetector.ui.premium.HesitantPremium;

public final class DismissDialogAction implements Function0 {
    public final int index;
    public final AlertDialog dialog;
    public final HesitantPremium premium;

    public DismissDialogAction(AlertDialog dialog, HesitantPremium premium, int index) {
        this.index = index;
        this.dialog = dialog;
        this.premium = premium;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Dismissing first means the dialog is already gone when closeScreen runs.
                this.dialog.dismiss();
                this.premium.closeScreen();
                return Unit.INSTANCE;
            case 1:
                this.dialog.dismiss();
                this.premium.closeScreen();
                return Unit.INSTANCE;
            case 2:
                this.dialog.dismiss();
                this.premium.closeScreen();
                return Unit.INSTANCE;
            default:
                this.dialog.dismiss();
                this.premium.closeScreen();
                return Unit.INSTANCE;
        }
    }
}
