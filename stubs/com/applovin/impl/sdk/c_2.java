// Stand-in for an AppLovin SDK file cache (R8 name c, bridge b); no ad SDK runs here, so it does nothing.
package com.applovin.impl.sdk;

import java.io.File;

public class c_2 {
    public static class c_3 {
    }

    public static class a {
    }

    public static void b(c_2 cache, File file, c_3 request, a listener) {
    }
}
