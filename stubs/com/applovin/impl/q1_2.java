// Stand-in for an AppLovin SDK logger (R8 name q1); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class q1_2 {
    public static void e(q1_2 logger, String tag, String message, Throwable error) {
    }
}
