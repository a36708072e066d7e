// Stand-in for AppLovin MAX's ad view (R8 bridge l); no ad SDK runs here, so it does nothing.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void l(MaxAdViewImpl view, com.applovin.impl.mediation.ads.a.a_2 listener, com.applovin.impl.i_2 other) {
    }
}
