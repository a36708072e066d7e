// Stand-in for an InMobi SDK helper (R8 name t1); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class t1_2 {
    public static void b(k value, String text) {
    }
}
