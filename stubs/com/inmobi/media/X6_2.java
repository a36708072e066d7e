// Stand-in for an InMobi SDK location helper (R8 name X6); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class X6_2 {
    public static void a(com.google.android.gms.common.ConnectionResult result) {
    }
}
