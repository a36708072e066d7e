// Stand-in for an AppLovin SDK task (R8 name f, bridge a); no ad/notification SDK runs here, so it does nothing.
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 task) {
    }
}
