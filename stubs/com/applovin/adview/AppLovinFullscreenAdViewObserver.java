// Stand-in for AppLovin's full-screen ad view observer; no ad SDK runs here, so it does nothing.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
