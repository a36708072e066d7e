/*
 * Caps the splash wait with a 16-second countdown that ticks once a second. onFinish always calls
 * showInterstitialThenNavigate, and a tick can end the wait early once an ad is loaded or the
 * fragment is initialized.
 */
package app.flight.coroutines;

import android.app.Activity;
import android.os.CountDownTimer;

import com.gardarel.flightdetector.ui.SplashFragment;

import app.ads.InterstitialAdManager;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashFragment fragment;
    public final Activity activity;

    public SplashCountdownTimer(SplashFragment splashFragment, Activity activity) {
        // 16000 ms in total, with onTick called every 1000 ms.
        super(16000L, 1000L);
        this.fragment = splashFragment;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.fragment.showInterstitialThenNavigate();
    }

    @Override
    public final void onTick(long j) {
        // Leave the splash early once an ad is ready (or the fragment is initialized) and enough time has passed.
        if (InterstitialAdManager.secondaryAd != null || this.fragment.initialized) {
            // j is the time left in milliseconds, so a value below 9000 means more than 7 seconds
            // have passed; cancelling the fragment's stored timer stops later ticks and onFinish
            // when that field holds this timer.
            if (j < 9000) {
                CountDownTimer countDownTimer = this.fragment.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                this.fragment.showInterstitialThenNavigate();
            }
        }
    }
}
