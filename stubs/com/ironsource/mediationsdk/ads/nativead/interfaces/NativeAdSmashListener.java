// Stand-in for ironSource's NativeAdSmashListener; no ad SDK runs here, so it does nothing.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public class NativeAdSmashListener {
}
