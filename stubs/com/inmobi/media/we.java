// Stand-in for an InMobi SDK ad listener bridge (R8 name we); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class we {
    public static void a(we unit) {
    }

    public static void b(we unit) {
    }

    public static void c(we unit) {
    }

    public static void a(we unit, java.util.Map map) {
    }

    public static void b(we unit, java.util.Map map) {
    }

    public static void a(we unit, com.inmobi.ads.InMobiAdRequestStatus status) {
    }

    public static void b(we unit, com.inmobi.ads.InMobiAdRequestStatus status) {
    }

    public static void a(we unit, Yd event) {
    }

    public static void a(we unit, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void a(we unit, D1 data) {
    }

    public static void a(we unit, byte[] bytes) {
    }

    public static void a(we unit, String value) {
    }
}
