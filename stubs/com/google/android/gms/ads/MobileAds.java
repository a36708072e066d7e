// Stand-in for the Google Mobile Ads SDK entry point: no ad server. Loads answer on the main looper;
// by default they succeed with blank stand-in ads (nothing is fetched or drawn); a test may make them fail.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static RequestConfiguration requestConfiguration = new RequestConfiguration();
    private static volatile boolean loadsSucceed = true;

    private MobileAds() {
    }

    /** No SDK to start here; loads work without it. */
    public static void initialize(android.content.Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Keeps null as given, unlike the SDK, which rejects a null configuration.
        requestConfiguration = configuration;
    }

    /** Stand-in only: whether ad loads succeed (true, the default) or fail with a no-fill error. */
    public static void setStandInLoadsSucceed(boolean succeed) {
        loadsSucceed = succeed;
    }

    /** Stand-in only: the outcome of a load, run on the main looper. */
    public static void answerLoad(Runnable onLoaded, java.util.function.Consumer<LoadAdError> onFailed) {
        boolean succeed = loadsSucceed;
        MAIN.post(() -> {
            if (succeed) onLoaded.run();
            else onFailed.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        });
    }
}
