// Stand-in for an InMobi SDK task (R8 name E6); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class E6_2 {
    public static void a(E6_2 task) {
    }

    public static void b(E6_2 task) {
    }
}
