// Stand-in for an AppLovin SDK task (R8 name y0); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class y0_2 {
    public static void b(y0_2 task, com.applovin.impl.u0_2 value, android.app.Activity activity) {
    }
}
