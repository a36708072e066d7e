// Stand-in for an InMobi SDK task (R8 name T7); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class T7_2 {
    public static void a(T7_2 task) {
    }

    public static void b(T7_2 task) {
    }

    public static void d(T7_2 task) {
    }
}
