// Stand-in for an InMobi SDK task (R8 name z6); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class z6_2 {
    public static void a(z6_2 task, c9_2 value) {
    }
}
