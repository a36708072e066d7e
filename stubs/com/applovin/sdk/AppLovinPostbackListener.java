// Stand-in for AppLovin's AppLovinPostbackListener; no ad SDK runs here, so it does nothing.
package com.applovin.sdk;

public class AppLovinPostbackListener {
}
