/*
 * Click handler for the ticket scan screen, chosen by type. Type 0 navigates up. Any other value
 * starts a scan with the fragment's scanner, if the fragment has one.
 */
package app.flight.coroutines;

import android.view.View;

import com.gardarel.flightdetector.ui.ScanTicketFragment;

import navtools.NavigationUtils;
import scanner.TicketScanner;

public final class ScanTicketClickListener implements View.OnClickListener {
    public final int type;
    public final ScanTicketFragment fragment;

    public ScanTicketClickListener(ScanTicketFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                NavigationUtils.findNavController(this.fragment).navigateUp();
                return;
            default:
                ScanTicketFragment fragment = this.fragment;
                try {
                    // A null scanner means no scan. Any exception from scan() is swallowed, so a
                    // failure leaves the screen unchanged with no message.
                    TicketScanner ticketScanner = fragment.ticketScanner;
                    if (ticketScanner != null) {
                        ticketScanner.scan();
                    }
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
