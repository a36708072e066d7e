// Stand-in for an AppLovin SDK task (R8 name n5); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class n5_2 {
    public static void e(n5_2 task, b5_2 value, a5_2.a other) {
    }
}
