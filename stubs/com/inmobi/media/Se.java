// Stand-in for an InMobi SDK task (R8 name Se); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class Se {
    public static void b(h_2 value, com.inmobi.commons.core.configs.AdConfig config, Te other, z5_2 event) {
    }
}
