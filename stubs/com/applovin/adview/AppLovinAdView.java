// Stand-in for AppLovin's AppLovinAdView; no ad SDK runs here, so it does nothing.
package com.applovin.adview;

public class AppLovinAdView {
}
