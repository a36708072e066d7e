// Stand-in for an AppLovin SDK task (R8 name q4, bridge a) and its listener type b_2; no ad SDK runs here,
// so it does nothing.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class q4_2 {
    public static class b_2 {
    }

    public static void a(q4_2 task, Executor executor, b_2 listener) {
    }
}
