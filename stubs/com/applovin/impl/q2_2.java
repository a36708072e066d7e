// Stand-in for an AppLovin SDK helper (R8 name q2); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class q2_2 {
    public static void j(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView view, com.applovin.adview.AppLovinAdViewDisplayErrorCode code) {
    }

    public static void Q(com.applovin.mediation.MaxAdReviewListener listener, String value, com.applovin.mediation.MaxAd ad) {
    }
}
