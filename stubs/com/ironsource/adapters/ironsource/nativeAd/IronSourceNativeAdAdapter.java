// Stand-in for ironSource's native ad adapter (R8 bridge a); no ad SDK runs here, so it does nothing.
package com.ironsource.adapters.ironsource.nativeAd;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, org.json.JSONObject config, com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener listener, String value) {
    }
}
