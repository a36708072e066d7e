// Stand-in for an InMobi SDK helper (R8 name K0); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class K0_2 {
    public static void a(S0_2 controller) {
    }

    public static void b(S0_2 controller) {
    }
}
