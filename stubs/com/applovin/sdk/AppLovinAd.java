// Stand-in for AppLovin's AppLovinAd; no ad SDK runs here, so it does nothing.
package com.applovin.sdk;

public class AppLovinAd {
}
