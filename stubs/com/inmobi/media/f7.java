// Stand-in for an InMobi SDK task (R8 name f7); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class f7 {
    public static void a(f7 task, android.content.Context context) {
    }

    public static void a(f7 task, android.content.Context context, String value, Y6_2 other) {
    }
}
