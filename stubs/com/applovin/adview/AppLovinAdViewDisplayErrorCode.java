// Stand-in for AppLovin's AppLovinAdViewDisplayErrorCode; no ad SDK runs here, so it does nothing.
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {
}
