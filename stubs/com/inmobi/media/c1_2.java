// Stand-in for an InMobi SDK crash helper (R8 name c1); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class c1_2 {
    public static void a(c1_2 helper, android.app.ApplicationExitInfo info) {
    }
}
