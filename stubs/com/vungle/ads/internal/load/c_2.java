// Stand-in for a Vungle ad loader (R8 name c, bridge a); no ad/notification SDK runs here, so it does nothing.
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(c_2 loader) {
    }
}
