// Stand-in for an AppLovin SDK task (R8 name j, bridge a); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class j_2 {
    public static class b_2 {
    }

    public static void a(j_2 task, b_2 listener, String value, String other) {
    }
}
