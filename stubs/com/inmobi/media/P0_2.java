// Stand-in for an InMobi SDK helper (R8 name P0); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class P0_2 {
    public static void a(S0_2 controller, java.lang.ref.WeakReference ref) {
    }

    public static void b(S0_2 controller, java.lang.ref.WeakReference ref) {
    }
}
