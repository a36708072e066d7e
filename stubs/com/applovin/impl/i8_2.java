// Stand-in for an AppLovin SDK task (R8 name i8); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class i8_2 {
    public static void d(i8_2 task, com.applovin.impl.sdk.network.e_2 request, com.applovin.sdk.AppLovinPostbackListener listener) {
    }
}
