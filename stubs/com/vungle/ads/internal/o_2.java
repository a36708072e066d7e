// Stand-in for a Vungle SDK task (R8 name o, bridges a, b); no ad SDK runs here, so they do nothing.
package com.vungle.ads.internal;

public class o_2 {
    public static void a(android.content.Context context, String appId, o_2 task, Object error) {
    }

    public static void b(o_2 task) {
    }
}
