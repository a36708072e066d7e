// Stand-in for an AppLovin SDK task (R8 name e1); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class e1_2 {
    public static void c(e1_2 task, com.applovin.impl.adview.a view, android.app.Activity activity, String value) {
    }

    public static void b(e1_2 task, com.applovin.impl.sdk.ad.b_2 ad, Object callback) {
    }

    public static void a(e1_2 task, java.util.List ads, Object callback) {
    }
}
