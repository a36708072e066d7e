// Stand-in for an AppLovin SDK task (R8 name h7); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class h7_2 {
    public static void b(com.applovin.impl.sdk.k sdk, String value, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
