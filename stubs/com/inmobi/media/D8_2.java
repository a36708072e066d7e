// Stand-in for an InMobi SDK helper (R8 name D8); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class D8_2 {
    public static void a(java.lang.ref.WeakReference ref) {
    }

    public static void b(java.lang.ref.WeakReference ref) {
    }
}
