// Stand-in for an InMobi SDK helper (R8 name Ya); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class Ya {
    public static void a(android.content.Context context) {
    }
}
