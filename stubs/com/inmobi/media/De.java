// Stand-in for an InMobi SDK helper (R8 name De); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class De {
    public static void b(android.content.Context context) {
    }

    public static void d(android.content.Context context) {
    }
}
