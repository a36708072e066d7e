// Stand-in for an InMobi SDK request helper (R8 name x2); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class x2_2 {
    public static void a(String placementType, boolean flag, z5_2 event, Z1_2 handler) {
    }

    public static void b(String placementType, boolean flag, z5_2 event, Z1_2 handler) {
    }

    public static void a(l2_2 request, z5_2 event) {
    }
}
