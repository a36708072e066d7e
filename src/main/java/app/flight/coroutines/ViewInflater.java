/*
 * Callback object whose invoke does one of two jobs for a FlightInfoFragment, chosen by the
 * integer given at construction. Variant 0 may start a native ad load and returns Unit. Any other
 * variant inflates a layout, verifies that every required child exists by looking them up one by
 * one, and returns a ScrollViewBinding built from the root and a subset of them; the first missing
 * child stops the lookup and raises an exception naming that view's resource.
 */
package app.flight.coroutines;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.flightmap.AppConfig;
import app.flightmap.AppUtilsKt;
import app.nativead.NativeAdManager;
import app.ui.binding.ScrollViewBinding;
import core.Unit;
import functions.Function0;
import views.ViewFinder;

// Variant 0 loads the native ad when its frame is not shown; any other variant inflates the flight info layout.
public final class ViewInflater implements Function0 {
    /**
     * Read on every invoke; 0 picks the ad branch and every other value the inflate branch.
     */
    public final int variant;
    /**
     * Both branches use this fragment: its binding and activity for the ad check, its layout
     * inflater for inflation.
     */
    public final FlightInfoFragment fragment;

    public ViewInflater(FlightInfoFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                FlightInfoFragment fragment = this.fragment;
                // 0 is View.VISIBLE, so a load is considered only while the ad frame is invisible
                // or gone.
                if (fragment.getBinding().adFrame.getVisibility() != 0) {
                    FragmentActivity activity = fragment.getActivity();
                    // All three must hold: a host activity, a non-premium user and an available
                    // network; the network check needs the activity, so the null test comes first.
                    if (activity != null && !AppConfig.isPremiumUser() && AppUtilsKt.isNetworkAvailable(activity)) {
                        // Only this call is made here; whatever NativeAdManager does with the
                        // loaded ad happens outside this class.
                        NativeAdManager.loadAd();
                    }
                }
                // Unit is returned whether or not a load was started, so callers cannot tell the
                // two apart from the result.
                return Unit.INSTANCE;
            }
            default: {
                // With a null root and attachToRoot false, the view is returned unattached and its
                // root layout attributes are not resolved against a parent.
                View view = this.fragment.getLayoutInflater().inflate(2131558505, null, false);
                // id always holds the ID of the lookup in progress; it is reassigned before each
                // call so the error below can name the failing view.
                int id = 2131361956;
                // Leaving this block early means a required view was not found; falling through to
                // the return means all were.
                lookup:
                {
                    // Lookups run in a fixed order and stop at the first null, so only the
                    // earliest missing view is reported.
                    FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(2131361956, view);
                    if (adFrame == null) break lookup;
                    id = 2131362089;
                    ImageFilterView filterImage = (ImageFilterView) ViewFinder.findChildViewById(2131362089, view);
                    // Example: if the first lookup succeeds and this one returns null, id holds
                    // the second ID and the message names that resource.
                    if (filterImage == null) break lookup;
                    id = 2131362594;
                    ConstraintLayout firstLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362594, view);
                    if (firstLayout == null) break lookup;
                    id = 2131362595;
                    ConstraintLayout secondLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362595, view);
                    if (secondLayout == null) break lookup;
                    id = 2131362596;
                    // Views checked without being kept are still required: a null result aborts
                    // the binding just like a missing kept view.
                    if ((ImageView) ViewFinder.findChildViewById(2131362596, view) == null) break lookup;
                    id = 2131362597;
                    if ((ImageView) ViewFinder.findChildViewById(2131362597, view) == null) break lookup;
                    id = 2131362598;
                    if ((TextView) ViewFinder.findChildViewById(2131362598, view) == null) break lookup;
                    id = 2131362600;
                    if ((ImageView) ViewFinder.findChildViewById(2131362600, view) == null) break lookup;
                    id = 2131362601;
                    if ((ImageView) ViewFinder.findChildViewById(2131362601, view) == null) break lookup;
                    id = 2131362602;
                    if ((ImageView) ViewFinder.findChildViewById(2131362602, view) == null) break lookup;
                    id = 2131362603;
                    if ((TextView) ViewFinder.findChildViewById(2131362603, view) == null) break lookup;
                    id = 2131362604;
                    if ((TextView) ViewFinder.findChildViewById(2131362604, view) == null) break lookup;
                    id = 2131362605;
                    if ((TextView) ViewFinder.findChildViewById(2131362605, view) == null) break lookup;
                    id = 2131362606;
                    if ((TextView) ViewFinder.findChildViewById(2131362606, view) == null) break lookup;
                    id = 2131362607;
                    if ((TextView) ViewFinder.findChildViewById(2131362607, view) == null) break lookup;
                    id = 2131362677;
                    if ((ShimmerFrameLayout) ViewFinder.findChildViewById(2131362677, view) == null) break lookup;
                    id = 2131362685;
                    if ((LottieAnimationView) ViewFinder.findChildViewById(2131362685, view) == null) break lookup;
                    id = 2131362930;
                    ConstraintLayout thirdLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362930, view);
                    if (thirdLayout == null) break lookup;
                    id = 2131363060;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(2131363060, view) == null) break lookup;
                    id = 2131363098;
                    ConstraintLayout fourthLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131363098, view);
                    if (fourthLayout == null) break lookup;
                    id = 2131363190;
                    ConstraintLayout fifthLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131363190, view);
                    if (fifthLayout == null) break lookup;
                    id = 2131363191;
                    ConstraintLayout sixthLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131363191, view);
                    if (sixthLayout == null) break lookup;
                    id = 2131363192;
                    if ((ImageView) ViewFinder.findChildViewById(2131363192, view) == null) break lookup;
                    id = 2131363193;
                    if ((ImageView) ViewFinder.findChildViewById(2131363193, view) == null) break lookup;
                    id = 2131363194;
                    if ((ImageView) ViewFinder.findChildViewById(2131363194, view) == null) break lookup;
                    id = 2131363195;
                    if ((TextView) ViewFinder.findChildViewById(2131363195, view) == null) break lookup;
                    id = 2131363196;
                    ConstraintLayout seventhLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131363196, view);
                    if (seventhLayout == null) break lookup;
                    id = 2131363198;
                    if ((ImageView) ViewFinder.findChildViewById(2131363198, view) == null) break lookup;
                    id = 2131363199;
                    if ((ImageView) ViewFinder.findChildViewById(2131363199, view) == null) break lookup;
                    id = 2131363200;
                    if ((ImageView) ViewFinder.findChildViewById(2131363200, view) == null) break lookup;
                    id = 2131363201;
                    if ((ImageView) ViewFinder.findChildViewById(2131363201, view) == null) break lookup;
                    id = 2131363203;
                    if ((TextView) ViewFinder.findChildViewById(2131363203, view) == null) break lookup;
                    id = 2131363204;
                    if ((TextView) ViewFinder.findChildViewById(2131363204, view) == null) break lookup;
                    id = 2131363205;
                    if ((TextView) ViewFinder.findChildViewById(2131363205, view) == null) break lookup;
                    id = 2131363206;
                    if ((TextView) ViewFinder.findChildViewById(2131363206, view) == null) break lookup;
                    id = 2131363207;
                    if ((TextView) ViewFinder.findChildViewById(2131363207, view) == null) break lookup;
                    id = 2131363208;
                    if ((TextView) ViewFinder.findChildViewById(2131363208, view) == null) break lookup;
                    id = 2131363209;
                    if ((TextView) ViewFinder.findChildViewById(2131363209, view) == null) break lookup;
                    id = 2131363526;
                    // The last kept view; after it, two more presence checks must pass before the
                    // binding is built.
                    TextView titleText = (TextView) ViewFinder.findChildViewById(2131363526, view);
                    if (titleText == null) break lookup;
                    id = 2131363625;
                    if ((TextView) ViewFinder.findChildViewById(2131363625, view) == null) break lookup;
                    id = 2131363626;
                    if ((TextView) ViewFinder.findChildViewById(2131363626, view) == null) break lookup;
                    // The root itself is cast to ScrollView, so a layout whose root is another
                    // type fails here with ClassCastException rather than in the lookups.
                    return new ScrollViewBinding((ScrollView) view, adFrame, filterImage, firstLayout, secondLayout,
                            thirdLayout, fourthLayout, fifthLayout, sixthLayout, seventhLayout, titleText);
                }
                // Reached only through a break, so id names the view that was not found.
                String resourceName = view.getResources().getResourceName(id);
                // The exception is thrown rather than returned, so no partial binding reaches the
                // caller.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
