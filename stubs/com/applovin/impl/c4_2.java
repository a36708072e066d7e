// Stand-in for an AppLovin SDK view helper (R8 name c4); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class c4_2 {
    public static void g(c4_2 helper, android.view.View view, java.util.List views) {
    }

    public static void a(c4_2 helper, String value, Runnable action) {
    }
}
