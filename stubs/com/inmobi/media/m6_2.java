// Stand-in for an InMobi SDK task (R8 name m6); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class m6_2 {
    public static void a(m6_2 task, F0_2 value) {
    }
}
