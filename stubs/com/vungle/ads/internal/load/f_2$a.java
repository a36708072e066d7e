// Stand-in for a Vungle file helper (R8 name f$a); no ad SDK runs here, so it does nothing.
package com.vungle.ads.internal.load;

public class f_2$a {
    public static void b(java.io.File file, java.io.File other, Object callback, java.io.File target) {
    }

    public static void a(com.vungle.ads.internal.downloader.a downloader, com.vungle.ads.internal.downloader.i_2 request, Object callback, java.io.File file) {
    }
}
