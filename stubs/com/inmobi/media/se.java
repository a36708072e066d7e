// Stand-in for an InMobi SDK task (R8 name se); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class se {
    public static void a(se task, Object value) {
    }
}
