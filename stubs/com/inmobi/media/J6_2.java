// Stand-in for an InMobi SDK helper (R8 name J6); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class J6_2 {
    public static void a(java.util.LinkedHashMap map, F6_2 config) {
    }
}
