// Stand-in for an InMobi SDK ad unit (R8 name V8); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class V8_2 {
    public static void x(V8_2 unit, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void C(V8_2 unit, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void y(V8_2 unit) {
    }

    public static void z(V8_2 unit) {
    }

    public static void A(V8_2 unit) {
    }
}
