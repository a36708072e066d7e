// Stand-in for the InMobi audio ad (R8 bridge a); no ad/notification SDK runs here, so it does nothing.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio ad) {
    }
}
