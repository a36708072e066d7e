// Stand-in for the AppLovin MAX native ad (no ad network here).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
