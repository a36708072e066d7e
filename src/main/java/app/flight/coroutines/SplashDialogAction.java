/*
 * Continues the splash flow by storing the premium check result in AppConfig.isOnboarded. Mode 0
 * then calls the fragment's benefits-screen check, and any other mode plays the animation and
 * navigates with the activity. showDialog is the only entry point and opens no dialog itself.
 */
package app.flight.coroutines;

import androidx.fragment.app.FragmentActivity;

import com.gardarel.flightdetector.ui.SplashFragment;
import com.google.android.material.datepicker.PremiumPrefs;

import app.flightmap.AppConfig;

public final class SplashDialogAction {

    // 0 continues to the benefits check, anything else plays the animation and navigates
    public final int mode;

    public final FragmentActivity activity;

    public final SplashFragment splashFragment;

    public SplashDialogAction(FragmentActivity fragmentActivity, SplashFragment splashFragment, int i) {
        this.mode = i;
        this.activity = fragmentActivity;
        this.splashFragment = splashFragment;
    }

    /**
     * Both modes set AppConfig.isOnboarded from the premium check before moving on.
     */
    public final void showDialog() {
        switch (this.mode) {
            case 0:
                // A new PremiumPrefs is built from the activity on every call, so the flag is read
                // at that moment and not kept here.
                AppConfig.isOnboarded = new PremiumPrefs(this.activity).isPremium();
                this.splashFragment.checkBenefitsScreen();
                break;
            default:
                AppConfig.isOnboarded = new PremiumPrefs(this.activity).isPremium();
                // Only this branch passes the activity on. Mode 0 uses the activity solely for the
                // premium read.
                this.splashFragment.playAnimationAndNavigate(this.activity);
                break;
        }
    }
}
