/*
 * Handles the offer screen's two buttons, chosen by type: 0 is close, and any other value is buy.
 * Each press first logs an analytics event chosen by the screen's source. Both scan-ticket sources
 * share one event name, and an unknown source uses a common name. Close then goes back through the
 * activity's back-press dispatcher. Buy starts a purchase through a new BillingManager with two
 * fixed identifiers.
 */
package app.flight.coroutines;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.gardarel.flightdetector.ui.OfferScreenFragment;

import billing.BillingManager;

public final class OfferClickListener implements View.OnClickListener {
    public final int type;
    public final OfferScreenFragment fragment;

    public OfferClickListener(OfferScreenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OfferScreenFragment fragment;
        switch (type) {
            case 0:
                fragment = this.fragment;
                String source = fragment.source;
                // A null source logs nothing at all. The default event names apply only to a
                // non-null source that matches none of the listed cases.
                if (source != null) {
                    switch (source) {
                        case "fromCockpitView":
                            fragment.logEvent("cp_offer_close_click");
                            break;
                        case "fromOnBoardingPrem":
                            fragment.logEvent("ob_offer_close_click");
                            break;
                        case "fromMapScanTicket":
                            fragment.logEvent("st_offer_close_click");
                            break;
                        case "fromPremScanTicket":
                            fragment.logEvent("st_offer_close_click");
                            break;
                        default:
                            fragment.logEvent("common_close_click");
                            break;
                    }
                }
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Going through the dispatcher runs any registered back callbacks rather than
                    // just finishing the screen.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            default:
                fragment = this.fragment;
                String source2 = fragment.source;
                if (source2 != null) {
                    switch (source2) {
                        case "fromCockpitView":
                            fragment.logEvent("cp_offer_buy");
                            break;
                        case "fromOnBoardingPrem":
                            fragment.logEvent("ob_offer_buy");
                            break;
                        case "fromMapScanTicket":
                            fragment.logEvent("st_offer_buy");
                            break;
                        case "fromPremScanTicket":
                            fragment.logEvent("st_offer_buy");
                            break;
                        default:
                            fragment.logEvent("common_offer_buy");
                            break;
                    }
                }
                FragmentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    // A new BillingManager is created on each buy press, and the purchase is
                    // started on the host activity. A fragment that is no longer attached skips
                    // the purchase silently.
                    new BillingManager(hostActivity).launchPurchase(hostActivity, "monthly-intro", "intro-offer");
                }
        }
    }
}
