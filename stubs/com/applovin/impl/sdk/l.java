// Stand-in for an AppLovin SDK task (R8 name l, bridge c); no ad/notification SDK runs here, so it does nothing.
package com.applovin.impl.sdk;

public class l {
    public static void c(l task) {
    }
}
