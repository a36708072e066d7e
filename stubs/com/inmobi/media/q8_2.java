// Stand-in for an InMobi SDK task (R8 name q8); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class q8_2 {
    public static void a(Object value, q8_2 task) {
    }
}
