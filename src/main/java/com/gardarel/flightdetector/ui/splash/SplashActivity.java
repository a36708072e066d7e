package com.gardarel.flightdetector.ui.splash;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.gardarel.flightdetector.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public final class SplashActivity extends PHSplashActivity {
    @Override // com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
    public final void onCreate(Bundle bundle) {
        // Must run before the lookup below, because this class sets no layout of its own and
        // relies on the base class to supply one.
        super.onCreate(bundle);
        // A missing view throws a NullPointerException on the next line.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.lotSplash);
        // Mark the view as having a pending play request, then start the animation
        lottieAnimationView.playAnimation();
    }
}
