// Stand-in for an InMobi SDK task (R8 name M1); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class M1_2 {
    public static void c(M1_2 task) {
    }

    public static void d(M1_2 task) {
    }

    public static void e(M1_2 task) {
    }

    public static void f(M1_2 task) {
    }

    public static void g(M1_2 task) {
    }
}
