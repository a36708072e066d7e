/*
 * Navigation action run when the offer screen is finished, returned as Unit. Type 0 first checks
 * the source the offer was opened from. The four known sources each navigate straight back without
 * an ad. Any other source, or a null one, builds a type 1 action that goes to the main screen.
 * Premium users get it at once, and others get an interstitial flow first only if a secondary ad
 * is loaded. Every navigation runs only while the current back-stack destination is still the
 * offer screen.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.R;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.gardarel.flightdetector.ui.OfferScreenFragment;
import com.google.android.material.datepicker.PremiumPrefs;

import app.ads.AdFlowCoroutine;
import app.ads.InterstitialAdManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InterstitialAdAction implements Function0 {
    /**
     * 0 is the full exit flow with the ad decision. Any other value only navigates from the offer
     * screen to the main screen.
     */
    public final int type;
    public final OfferScreenFragment fragment;

    public InterstitialAdAction(OfferScreenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                OfferScreenFragment offerScreenFragment2 = this.fragment;
                FragmentActivity activity = offerScreenFragment2.getActivity();
                // With no host activity nothing happens, and no ad or navigation is attempted.
                if (activity != null) {
                    String source = offerScreenFragment2.source;
                    if (source != null) {
                        switch (source) {
                            case "fromCockpitView":
                                NavBackStackEntry navBackStackEntry2 = NavHostFragment.findNavController(offerScreenFragment2).getCurrentBackStackEntry();
                                // The destination check keeps a second call, or a call after the
                                // user has already left, from navigating from the wrong screen.
                                if (navBackStackEntry2 != null && navBackStackEntry2.getDestination().getId() == R.id.offerScreenFragment) {
                                    // The false argument pops back to the flight detail screen but
                                    // keeps it on the stack rather than removing it.
                                    NavHostFragment.findNavController(offerScreenFragment2).popBackStack(R.id.flightDetailFragment, false);
                                }
                                return unit;
                            case "fromOnBoardingPrem":
                                navBackStackEntry2 = NavHostFragment.findNavController(offerScreenFragment2).getCurrentBackStackEntry();
                                if (navBackStackEntry2 != null && navBackStackEntry2.getDestination().getId() == R.id.offerScreenFragment) {
                                    NavHostFragment.findNavController(offerScreenFragment2).navigate(R.id.action_offerScreenFragment_to_mainFragment, null, null);
                                }
                                return unit;
                            case "fromMapScanTicket":
                                navBackStackEntry2 = NavHostFragment.findNavController(offerScreenFragment2).getCurrentBackStackEntry();
                                if (navBackStackEntry2 != null && navBackStackEntry2.getDestination().getId() == R.id.offerScreenFragment) {
                                    // Pops back to the main screen, which is assumed to be on the
                                    // stack below. The two premium-entry sources above navigate to
                                    // main with an action instead.
                                    NavHostFragment.findNavController(offerScreenFragment2).popBackStack(R.id.mainFragment, false);
                                }
                                return unit;
                            case "fromPremScanTicket":
                                navBackStackEntry2 = NavHostFragment.findNavController(offerScreenFragment2).getCurrentBackStackEntry();
                                if (navBackStackEntry2 != null && navBackStackEntry2.getDestination().getId() == R.id.offerScreenFragment) {
                                    NavHostFragment.findNavController(offerScreenFragment2).navigate(R.id.action_offerScreenFragment_to_mainFragment, null, null);
                                }
                                return unit;
                        }
                    }
                    // The follow-up action is built once and either run directly or handed to the
                    // ad flow, so both paths end in the same navigation.
                    InterstitialAdAction interstitialAdAction = new InterstitialAdAction(offerScreenFragment2, 1);
                    if (new PremiumPrefs(activity).isPremium()) {
                        interstitialAdAction.invoke();
                    } else {
                        // Only a loaded secondary ad triggers the ad flow. Otherwise the user goes
                        // straight on without waiting.
                        if (InterstitialAdManager.secondaryAd != null) {
                            Log.i("InterstitialADTag", "showInterstitialSplash: called");
                            // Launched in a new scope on the IO dispatcher with the activity and
                            // the follow-up action. Whether and when the action runs is then up to
                            // AdFlowCoroutine.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdFlowCoroutine(activity, interstitialAdAction, null));
                        } else {
                            interstitialAdAction.invoke();
                        }
                    }
                }
                return unit;
            default:
                // Same guarded offer-to-main navigation used by the premium and the no-ad paths
                // above.
                NavBackStackEntry navBackStackEntry3 = NavHostFragment.findNavController(this.fragment).getCurrentBackStackEntry();
                if (navBackStackEntry3 != null && navBackStackEntry3.getDestination().getId() == R.id.offerScreenFragment) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_offerScreenFragment_to_mainFragment, null, null);
                }
                return unit;
        }
    }
}
