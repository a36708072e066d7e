// Stand-in for an AppLovin SDK task (R8 name v1); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class v1_2 {
    public static void l(v1_2 task, com.applovin.impl.b_2 value, q4_2 other) {
    }
}
