// Stand-in for an InMobi SDK task (R8 name j1); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class j1_2 {
    public static void a(android.content.Context context, j1_2 task) {
    }
}
