// Stand-in for an ironSource SDK task (R8 name Mb); no ad SDK runs here, so it does nothing.
package com.ironsource;

public class Mb {
    public static void Q(Mb task, com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData data, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder binder) {
    }
}
