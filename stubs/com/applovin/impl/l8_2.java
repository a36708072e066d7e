// Stand-in for an AppLovin SDK web helper (R8 name l8); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class l8_2 {
    public static void d(android.webkit.WebView view, String value, q4_2 other) {
    }
}
