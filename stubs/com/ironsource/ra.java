// Stand-in for an ironSource SDK task (R8 name ra); no ad SDK runs here, so it does nothing.
package com.ironsource;

public class ra {
    public static void b(ra task, M2_2 value, k3_2 other, Long time) {
    }
}
