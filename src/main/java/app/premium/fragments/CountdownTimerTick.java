/*
 * Shows a countdown as two-digit hour, minute and second pairs and closes a HesitantPremium dialog
 * when time runs out. The timer ticks every 1000 ms, and each tick recomputes the time left from
 * endTimeMillis and the wall clock instead of using millisUntilFinished. index picks the binding
 * type: 0 means CountdownBinding, any other value ConstraintRowBinding, whose fields are cast to
 * TextView; otherwise both branches match.
 */
package app.premium.fragments;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.gardarel.flightdetector.ui.premium.HesitantPremium;

import app.ui.binding.CountdownBinding;

import widget.ConstraintRowBinding;

public final class CountdownTimerTick extends CountDownTimer {
    public final int index;
    public final long endTimeMillis;
    /**
     * Held as Object so one class serves both binding types; a binding of the wrong type for index
     * throws ClassCastException on the first tick that updates the display.
     */
    public final Object binding;
    public final AlertDialog dialog;
    public final HesitantPremium premium;

    public CountdownTimerTick(long endTimeMillis, Object binding, AlertDialog alertDialog, HesitantPremium hesitantPremium, int index) {
        // endTimeMillis is also passed as the timer's duration, and the 1000 ms interval sets how
        // often onTick runs.
        super(endTimeMillis, 1000L);
        this.index = index;
        this.endTimeMillis = endTimeMillis;
        this.binding = binding;
        this.dialog = alertDialog;
        this.premium = hesitantPremium;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int index = this.index;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (this.index) {
            case 0: {
                // Measured against System.currentTimeMillis, so a delayed tick still shows the
                // correct time left.
                long remaining = this.endTimeMillis - System.currentTimeMillis();
                // At zero or below the timer stops, the dialog is dismissed and the screen closes;
                // any exception from these steps is swallowed and the tick returns.
                if (remaining <= 0) {
                    try {
                        cancel();
                        this.dialog.dismiss();
                        this.premium.closeScreen();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                // For 3,723,000 ms left: seconds 3723 % 60 = 3, minutes 62 % 60 = 2, hours 1 % 24
                // = 1; the % 24 drops whole days.
                String seconds = String.valueOf(((int) (remaining / 1000)) % 60);
                String minutes = String.valueOf((int) (remaining / 60000 % 60));
                String hours = String.valueOf((int) (remaining / 3600000 % 24));
                // A one-digit value gets a "0" tens digit, so 1 shows as 0 and 1; two digits are
                // split by character, so 23 shows as 2 and 3.
                if (hours.length() == 1) {
                    ((CountdownBinding) this.binding).hourTens.setText("0");
                    ((CountdownBinding) this.binding).hourUnits.setText(hours);
                } else {
                    ((CountdownBinding) this.binding).hourTens.setText(String.valueOf(hours.charAt(0)));
                    ((CountdownBinding) this.binding).hourUnits.setText(String.valueOf(hours.charAt(1)));
                }
                if (minutes.length() == 1) {
                    ((CountdownBinding) this.binding).minuteTens.setText("0");
                    ((CountdownBinding) this.binding).minuteUnits.setText(minutes);
                } else {
                    ((CountdownBinding) this.binding).minuteTens.setText(String.valueOf(minutes.charAt(0)));
                    ((CountdownBinding) this.binding).minuteUnits.setText(String.valueOf(minutes.charAt(1)));
                }
                if (seconds.length() == 1) {
                    ((CountdownBinding) this.binding).secondTens.setText("0");
                    ((CountdownBinding) this.binding).secondUnits.setText(seconds);
                    return;
                } else {
                    ((CountdownBinding) this.binding).secondTens.setText(String.valueOf(seconds.charAt(0)));
                    ((CountdownBinding) this.binding).secondUnits.setText(String.valueOf(seconds.charAt(1)));
                    return;
                }
            }
            default: {
                // Same computation as case 0; only the views written to differ.
                long remaining = this.endTimeMillis - System.currentTimeMillis();
                if (remaining <= 0) {
                    try {
                        cancel();
                        this.dialog.dismiss();
                        this.premium.closeScreen();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                String seconds = String.valueOf(((int) (remaining / 1000)) % 60);
                String minutes = String.valueOf((int) (remaining / 60000 % 60));
                String hours = String.valueOf((int) (remaining / 3600000 % 24));
                // Each ConstraintRowBinding field is cast to TextView before setText, so a field
                // of another type throws here.
                if (hours.length() == 1) {
                    ((TextView) ((ConstraintRowBinding) this.binding).hourTens).setText("0");
                    ((TextView) ((ConstraintRowBinding) this.binding).hourUnits).setText(hours);
                } else {
                    ((TextView) ((ConstraintRowBinding) this.binding).hourTens).setText(String.valueOf(hours.charAt(0)));
                    ((TextView) ((ConstraintRowBinding) this.binding).hourUnits).setText(String.valueOf(hours.charAt(1)));
                }
                if (minutes.length() == 1) {
                    ((TextView) ((ConstraintRowBinding) this.binding).minuteTens).setText("0");
                    ((TextView) ((ConstraintRowBinding) this.binding).minuteUnits).setText(minutes);
                } else {
                    ((TextView) ((ConstraintRowBinding) this.binding).minuteTens).setText(String.valueOf(minutes.charAt(0)));
                    ((TextView) ((ConstraintRowBinding) this.binding).minuteUnits).setText(String.valueOf(minutes.charAt(1)));
                }
                if (seconds.length() == 1) {
                    ((TextView) ((ConstraintRowBinding) this.binding).secondTens).setText("0");
                    ((TextView) ((ConstraintRowBinding) this.binding).secondUnits).setText(seconds);
                    return;
                } else {
                    ((TextView) ((ConstraintRowBinding) this.binding).secondTens).setText(String.valueOf(seconds.charAt(0)));
                    ((TextView) ((ConstraintRowBinding) this.binding).secondUnits).setText(String.valueOf(seconds.charAt(1)));
                    return;
                }
            }
        }
    }

    private void startTicking() {
    }

    private void stopTicking() {
    }
}
