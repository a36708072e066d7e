// Stand-in for an InMobi SDK item (R8 name ec); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class ec {
    public static void b(ec item, String value) {
    }
}
