// Stand-in for the premium-helper SDK's splash activity: shows its splash view (a Lottie view with the
// app's id "lotSplash") and nothing else.
package com.zipoapps.premiumhelper.ui.splash;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

public class PHSplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        LottieAnimationView animation = new LottieAnimationView(this);
        animation.setId(getResources().getIdentifier("lotSplash", "id", getPackageName()));
        root.addView(animation, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }
}
