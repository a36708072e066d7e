package app.flight.coroutines;

import androidx.fragment.app.FragmentActivity;

import com.gardarel.flightdetector.ui.SplashFragment;
import com.google.android.material.datepicker.h_2;

import app.flightmap.AppConfig;

/**
 * Splash step whose two modes share the same first steps and differ only in where they continue.
 */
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
     * Both modes call q() on a new h_2 and set AppConfig.isOnboarded before moving on. The flag is
     * already true when the next step runs.
     */
    public final void showDialog() {
        switch (this.mode) {
            case 0:
                new h_2(this.activity).q();
                AppConfig.isOnboarded = true;
                this.splashFragment.checkBenefitsScreen();
                break;
            default:
                new h_2(this.activity).q();
                AppConfig.isOnboarded = true;
                this.splashFragment.playAnimationAndNavigate(this.activity);
                break;
        }
    }
}
