// Stand-in for ironSource's AdapterNativeAdData; no ad SDK runs here, so it does nothing.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
