// Stand-in for the AppLovin full-screen ad activity (R8 bridge b); no ad/notification SDK runs here, so it does nothing.
package com.applovin.adview;

public class AppLovinFullscreenActivity extends android.app.Activity {
    public static void b(AppLovinFullscreenActivity activity) {
    }
}
