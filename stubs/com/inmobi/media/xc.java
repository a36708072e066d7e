// Stand-in for an InMobi SDK task (R8 name xc); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class xc {
    public static void a(xc task, yc value) {
    }
}
