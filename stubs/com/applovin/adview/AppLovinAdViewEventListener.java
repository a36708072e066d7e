// Stand-in for AppLovin's AdViewEventListener; no ad SDK runs here, so it does nothing.
package com.applovin.adview;

public class AppLovinAdViewEventListener {
}
