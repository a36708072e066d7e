// Stand-in for the AppLovin MAX full-screen ad (R8 bridges m, p, d; listener b_2 bridges a, b, c); no ad/notification SDK runs here, so it does nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void m(MaxFullscreenAdImpl ad) {
    }

    public static void p(MaxFullscreenAdImpl ad, android.app.Activity activity, android.content.Context context, com.applovin.impl.i_2 listener) {
    }

    public static void d(MaxFullscreenAdImpl ad, String adUnitId, String placement, android.app.Activity activity) {
    }

    public static class b_2 {
        public static void c(b_2 listener) {
        }

        public static void a(b_2 listener, com.applovin.impl.z2_2 value, com.applovin.mediation.MaxAd ad) {
        }

        public static void b(b_2 listener, String adUnitId, com.applovin.mediation.MaxError error) {
        }
    }
}
