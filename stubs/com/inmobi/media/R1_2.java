// Stand-in for an InMobi SDK ad unit (R8 name R1); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class R1_2 {
    public static void y(R1_2 unit, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void z(R1_2 unit, com.inmobi.ads.AdMetaInfo info) {
    }
}
