// Stand-in for a Vungle loader helper (R8 name c$b); no ad SDK runs here, so it does nothing.
package com.vungle.ads.internal.load;

public class c_2$b {
    public static void a(java.io.File file, c_2$b helper, com.vungle.ads.internal.downloader.i_2 request, c_2 loader) {
    }
}
