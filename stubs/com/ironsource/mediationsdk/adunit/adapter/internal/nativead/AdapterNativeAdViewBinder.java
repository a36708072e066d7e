// Stand-in for ironSource's AdapterNativeAdViewBinder; no ad SDK runs here, so it does nothing.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
