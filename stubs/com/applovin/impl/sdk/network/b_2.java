// Stand-in for an AppLovin network task (R8 name b, bridges d, e); no ad SDK runs here, so it does nothing.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void d(b_2 task) {
    }

    public static void e(b_2 task, d_2 request, com.applovin.sdk.AppLovinPostbackListener listener) {
    }
}
