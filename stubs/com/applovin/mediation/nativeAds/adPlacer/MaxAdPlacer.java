// Stand-in for the AppLovin MAX ad placer (R8 bridge c); no ad/notification SDK runs here, so it does nothing.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }
}
