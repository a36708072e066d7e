// Stand-in for an InMobi SDK task (R8 name c8); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class c8_2 {
    public static void a(c8_2 task, Xe value) {
    }
}
