// Stand-in for the AppLovin MAX native ad view (R8 bridges b: a click on a view, c: a layout step); no ad
// network runs here, so both do nothing.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }

    public static void c(MaxNativeAdView view) {
    }
}
