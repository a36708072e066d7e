// Stand-in for an InMobi SDK task (R8 name Ma); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class Ma {
    public static void a(Ma task, za value) {
    }
}
