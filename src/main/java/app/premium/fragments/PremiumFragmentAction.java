/*
 * Runs one of three click actions for a PremiumFragment, chosen by the actionId given at
 * construction, and always returns Unit. Actions 0 and 1 both dispatch a back press and then log
 * an analytics event. The event name is built from a prefix picked by the fragment's source field
 * and a middle part of "cross" or "cwa". Any other actionId reads the "key" fragment argument and
 * either opens the premium destination, optionally with a rewritten key, or navigates up. Nearly
 * every navigation step first checks that the current back-stack entry is shopping_premium, so the
 * action does nothing when another destination is on top.
 */
package app.premium.fragments;

import nav.NavFinder;

import navigation.NavBackStackEntry2;
import navigation.NavRouter;

import android.os.Bundle;

import com.gardarel.flightdetector.R;
import com.gardarel.flightdetector.ui.premium.PremiumFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumFragmentAction implements Function0 {
    /**
     * 0 logs the "cross" event, 1 logs the "cwa" event, and any other value runs the key-based
     * navigation in the default branch.
     */
    public final int     actionId;
    public final PremiumFragment fragment;

    public PremiumFragmentAction(PremiumFragment premiumFragment, int i) {
        this.actionId = i;
        this.fragment = premiumFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PremiumFragment premiumFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                // The back press is dispatched first; the event still logs afterwards because
                // source is read from the fragment object, not from navigation state.
                premiumFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                if (premiumFragment.source != null) {
                    // The prefix follows the source: for example, "fromSpotPlan" and
                    // "fromMapScanPlan" both give "sp_prem_cross_click", and "fromAviationExpert"
                    // and "fromPilotAssistant" both give "fb_".
                    switch (premiumFragment.source) {
                        case "fromAviationExpert":
                            premiumFragment.logEvent("fb_prem_cross_click");
                            break;
                        case "fromCockpitView":
                            premiumFragment.logEvent("cp_prem_cross_click");
                            break;
                        case "fromMapScanTicket":
                            premiumFragment.logEvent("st_prem_cross_click");
                            break;
                        case "fromMapScanPlan":
                            premiumFragment.logEvent("sp_prem_cross_click");
                            break;
                        case "fromMoreFragmentCard":
                            premiumFragment.logEvent("more_prem_cross_click");
                            break;
                        case "fromOnboardingParent":
                            premiumFragment.logEvent("ob_prem_cross_click");
                            break;
                        case "fromPilotAssistant":
                            premiumFragment.logEvent("fb_prem_cross_click");
                            break;
                        case "fromSearchFragmentCard":
                            premiumFragment.logEvent("home_prem_cross_click");
                            break;
                        case "fromScanTicket":
                            premiumFragment.logEvent("st_prem_cross_click");
                            break;
                        case "fromSpotPlan":
                            premiumFragment.logEvent("sp_prem_cross_click");
                            break;
                        // Sources without their own entry, "fromHybridMap" among them, fall back
                        // to the "common_" prefix.
                        default:
                            premiumFragment.logEvent("common_prem_cross_click");
                            break;
                    }
                } else {
                    // A null source logs the same event as an unknown source.
                    premiumFragment.logEvent("common_prem_cross_click");
                }
                return unit;
            case 1:
                premiumFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                if (premiumFragment.source != null) {
                    // Uses the same source-to-prefix table as action 0; only "cross" becomes "cwa"
                    // in the event name.
                    switch (premiumFragment.source) {
                        case "fromAviationExpert":
                            premiumFragment.logEvent("fb_prem_cwa_click");
                            break;
                        case "fromCockpitView":
                            premiumFragment.logEvent("cp_prem_cwa_click");
                            break;
                        case "fromMapScanTicket":
                            premiumFragment.logEvent("st_prem_cwa_click");
                            break;
                        case "fromMapScanPlan":
                            premiumFragment.logEvent("sp_prem_cwa_click");
                            break;
                        case "fromMoreFragmentCard":
                            premiumFragment.logEvent("more_prem_cwa_click");
                            break;
                        case "fromOnboardingParent":
                            premiumFragment.logEvent("ob_prem_cwa_click");
                            break;
                        case "fromPilotAssistant":
                            premiumFragment.logEvent("fb_prem_cwa_click");
                            break;
                        case "fromSearchFragmentCard":
                            premiumFragment.logEvent("home_prem_cwa_click");
                            break;
                        case "fromScanTicket":
                            premiumFragment.logEvent("st_prem_cwa_click");
                            break;
                        case "fromSpotPlan":
                            premiumFragment.logEvent("sp_prem_cwa_click");
                            break;
                        default:
                            premiumFragment.logEvent("common_prem_cwa_click");
                            break;
                    }
                } else {
                    premiumFragment.logEvent("common_prem_cwa_click");
                }
                return unit;
            default:
                // Navigation reads the "key" argument, not the source field. Missing arguments or
                // a missing key skip the switch and reach the guarded navigateUp at the end.
                Bundle arguments = premiumFragment.getArguments();
                String string = arguments != null ? arguments.getString("key") : null;
                if (string != null) {
                    switch (string) {
                        // This is the only case with no back-stack check: it always navigates to
                        // premiumFragment and passes "fromCockpitView" on unchanged.
                        case "fromCockpitView":
                            Bundle m = new Bundle();
                            m.putString("key", "fromCockpitView");
                            NavRouter findNavController = NavFinder.find(premiumFragment);
                            findNavController.navigate(R.id.premiumFragment, m, null);
                            return unit;
                        case "fromMapScanTicket":
                            NavBackStackEntry2 current = NavFinder.find(premiumFragment).backStack.current();
                            // current() may be null, and navigation runs only while
                            // shopping_premium is on top. If another destination is already
                            // current, for example after an earlier tap, nothing happens.
                            if (current != null && current.destination.id == R.id.shopping_premium) {
                                Bundle m2 = new Bundle();
                                m2.putString("key", "fromMapScanTicket");
                                NavRouter findNavController2 = NavFinder.find(premiumFragment);
                                findNavController2.navigate(R.id.premiumFragment, m2, null);
                            }
                            return unit;
                        case "fromSplashToPrem":
                            NavBackStackEntry2 current2 = NavFinder.find(premiumFragment).backStack.current();
                            if (current2 != null && current2.destination.id == R.id.shopping_premium) {
                                // Opens premiumFragment with no arguments at all, unlike the other
                                // forward cases.
                                NavFinder.find(premiumFragment).navigate(R.id.premiumFragment, null, null);
                            }
                            return unit;
                        case "fromScanTicket":
                            NavBackStackEntry2 current3 = NavFinder.find(premiumFragment).backStack.current();
                            if (current3 != null && current3.destination.id == R.id.shopping_premium) {
                                Bundle m3 = new Bundle();
                                // The key is rewritten on the way: "fromScanTicket" arrives at
                                // premiumFragment as "fromPremScanTicket".
                                m3.putString("key", "fromPremScanTicket");
                                NavRouter findNavController3 = NavFinder.find(premiumFragment);
                                findNavController3.navigate(R.id.premiumFragment, m3, null);
                            }
                            return unit;
                        case "fromOnboardingParent":
                            NavBackStackEntry2 current4 = NavFinder.find(premiumFragment).backStack.current();
                            if (current4 != null && current4.destination.id == R.id.shopping_premium) {
                                Bundle m4 = new Bundle();
                                // Likewise, "fromOnboardingParent" becomes "fromOnBoardingPrem".
                                m4.putString("key", "fromOnBoardingPrem");
                                NavRouter findNavController4 = NavFinder.find(premiumFragment);
                                findNavController4.navigate(R.id.premiumFragment, m4, null);
                            }
                            return unit;
                        // These sources do not open the premium screen; they only pop back with
                        // navigateUp, under the same shopping_premium guard.
                        case "fromSpotPlan":
                        case "fromMapScanPlan":
                        case "fromAviationExpert":
                        case "fromSearchFragmentCard":
                        case "fromPilotAssistant":
                        case "fromMoreFragmentCard":
                        case "fromHybridMap":
                            NavBackStackEntry2 current5 = NavFinder.find(premiumFragment).backStack.current();
                            if (current5 != null && current5.destination.id == R.id.shopping_premium) {
                                NavFinder.find(premiumFragment).navigateUp();
                            }
                            return unit;
                    }
                }
                // Reached for a null or unmatched key, this applies the same guarded navigateUp as
                // the grouped sources above.
                NavBackStackEntry2 current6 = NavFinder.find(premiumFragment).backStack.current();
                if (current6 != null && current6.destination.id == R.id.shopping_premium) {
                    NavFinder.find(premiumFragment).navigateUp();
                }
                break;
        }
        return unit;
    }
}
