// Stand-in for an InMobi SDK result helper (R8 name ob); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class ob {
    public static void a(Object handler, nb result) {
    }
}
