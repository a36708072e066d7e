// Stand-in for an InMobi SDK device helper (R8 name U3); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class U3_2 {
    public static void a(Integer value, android.content.Context context) {
    }

    public static void b(android.view.WindowInsets insets, android.content.Context context) {
    }

    public static void a(java.util.LinkedHashMap map, android.content.Context context) {
    }
}
