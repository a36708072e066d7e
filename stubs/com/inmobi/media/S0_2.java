// Stand-in for an InMobi SDK controller (R8 name S0); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class S0_2 {
    public static void b(S0_2 controller, ec item) {
    }

    public static void c(S0_2 controller, ec item) {
    }

    public static void e(S0_2 controller) {
    }

    public static void a(S0_2 controller, Yd event) {
    }

    public static void a(S0_2 controller, org.json.JSONObject json) {
    }

    public static void a(android.content.Context context, S0_2 controller) {
    }
}
