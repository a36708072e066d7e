// Stand-in for an InMobi SDK ad unit (R8 name E1); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class E1_2 {
    public static void a(E1_2 unit, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void b(E1_2 unit, com.inmobi.ads.AdMetaInfo info) {
    }
}
