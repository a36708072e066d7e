// Stand-in for an AppLovin SDK task (R8 name b, bridge a); no ad/notification SDK runs here, so it does nothing.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 task) {
    }
}
