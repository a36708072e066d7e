// Stand-in for a Vungle SDK helper (R8 name p, bridge a on an ad operation); no ad/notification SDK runs here, so it does nothing.
package com.vungle.ads.internal;

public class p_2 {
    public static void a(Object operation) {
    }
}
